/*
 * Runs a two-door close-and-open transition as a state machine stepped once per frame by
 * updateDoor. setStateClose starts it from the idle NOT_UPDATE state. The doors slide together,
 * wait on timers measured from mCloseBaseTime, then slide apart and return to idle. updateDoor
 * returns true in exactly one call per cycle, the one that leaves the last wait, and that is the
 * signal for the caller to switch mode.
 */
package com.lannodex.hanko;

public class DoorManager {
	public static final int NOT_UPDATE = 0;
	private static final int CLOSE = 1;
	private static final int CLOSE_WAIT_NOCOMMENT = 2;
	private static final int CLOSE_WAIT_COMMENT = 3;
	private static final int CLOSE_WAIT_FINCOMMENT = 4;
	private static final int CLOSE_WAIT = 5;
	private static final int OPEN = 6;
	
	/**
	 * Doors move this far per updateDoor call; open and closed centres are gamenHeightRev/2 apart,
	 * so with gamenHeightRev 1.0 closing takes about 10 calls.
	 */
	private static final float DOOR_DELTAX = 0.05f;
	
	public Object mRightDoor;
	public Object mLeftDoor;
	public IsShowObject mComment;
	private float mRightClosePointX;
	private float mRightOpenPointX;
	
	private int mDoorState;
	private long mCloseBaseTime;
	private long mCloseDuring;
	
	public DoorManager(float gamenHeightRev) {
		mDoorState = NOT_UPDATE;
		
		mRightDoor = new Object(gamenHeightRev/4.0f*3.0f, 0.0f, gamenHeightRev/2.0f, gamenHeightRev);
		mLeftDoor = new Object(-gamenHeightRev/4.0f*3.0f, 0.0f, gamenHeightRev/2.0f, gamenHeightRev);
		mComment = new IsShowObject(0.0f, 0.0f, 2.6f, false);
		
		mRightClosePointX = gamenHeightRev/4.0f;
		mRightOpenPointX = gamenHeightRev/4.0f*3.0f;
		mCloseBaseTime = System.currentTimeMillis();
		mCloseDuring = 1000;
	}
	
	public boolean updateDoor(int nextmode) {
		boolean modeChange = false;
		if (mDoorState == CLOSE) {
			mRightDoor.addX(-DOOR_DELTAX);
			mLeftDoor.addX(DOOR_DELTAX);
			
			// Overshoot is clamped by snapping both doors to the exact closed centres, and the
			// timer restarts here so the waits count from the moment the doors meet.
			if (mRightDoor.getX() <= mRightClosePointX) {
				mRightDoor.setX(mRightClosePointX);
				mLeftDoor.setX(-mRightClosePointX);
				resetCloseBaseTime();
				// Only the game mode takes the comment path: 250 ms before the comment, mCloseDuring
				// ms showing it, then 500 ms after.
				if (nextmode == ModeManager.MODE_GAME) {
					mDoorState = CLOSE_WAIT_NOCOMMENT;
				}
				else {
					mDoorState = CLOSE_WAIT;
				}
				
			}
		}
		else if (mDoorState == CLOSE_WAIT_NOCOMMENT) {
			if (System.currentTimeMillis() - mCloseBaseTime >= 250) {
				mComment.setIsShow(true);
				resetCloseBaseTime();
				mDoorState = CLOSE_WAIT_COMMENT;
			}
		}
		else if (mDoorState == CLOSE_WAIT_COMMENT) {
			// mCloseDuring defaults to 1000 ms and can be changed with setCloseDuring before
			// closing.
			if (System.currentTimeMillis() - mCloseBaseTime >= mCloseDuring) {
				mComment.setIsShow(false);
				resetCloseBaseTime();
				mDoorState = CLOSE_WAIT_FINCOMMENT;
			}
		}
		else if (mDoorState == CLOSE_WAIT_FINCOMMENT) {
			if (System.currentTimeMillis() - mCloseBaseTime >= 500) {
				modeChange = true;
				mDoorState = OPEN;
			}
		}
		else if (mDoorState == CLOSE_WAIT) {
			if (System.currentTimeMillis() - mCloseBaseTime >= mCloseDuring) {
				modeChange = true;
				mDoorState = OPEN;
			}
		}
		else if (mDoorState == OPEN) {
			mRightDoor.addX(DOOR_DELTAX);
			mLeftDoor.addX(-DOOR_DELTAX);
			
			if (mRightDoor.getX() >= mRightOpenPointX) {
				mRightDoor.setX(mRightOpenPointX);
				mLeftDoor.setX(-mRightOpenPointX);
				mDoorState = NOT_UPDATE;
			}
		}
		
		return modeChange;
	}
	
	public void setStateClose() {
		mDoorState = CLOSE;
	}
	
	public void setCloseDuring(long during) {
		mCloseDuring = during;
	}
	
	public int getDoorState() {
		return mDoorState;
	}
	
	public boolean getIsDoorNotUpdate() {
		boolean isNotUpdate = false;
		if (mDoorState == NOT_UPDATE) {
			isNotUpdate = true;
		}
		
		return isNotUpdate;
	}
	
	/**
	 * Moving the base time forward by addtime lengthens the current wait by the same span.
	 */
	public void addDoorBaseTime(long addtime) {
		mCloseBaseTime += addtime;
	}
	
	public void resetCloseBaseTime() {
		mCloseBaseTime = System.currentTimeMillis();
	}
}
