/*
 * Drives a sideways-swiped strip of three dialog panels, a back-to-title button and a blinking
 * prompt. setDialogPosXInfo must run on touch down before touchMove, which drags one shared
 * offset, mDialogBasePosX, clamped to [-4.6, 0]. touchUp picks a glide direction from recent
 * finger samples, or from the offset itself if the finger did not move. updateAfterDeltaX then
 * steps the offset and snaps it to 0, -2.3 or -4.6. A hit on the title button blocks dragging and
 * the glide until the next touchUp.
 */
package com.lannodex.hanko;

public class StoryManager{
	
	/**
	 * Panels sit at x = 0, 2.3 and 4.6 and never move here; a swipe changes only mDialogBasePosX,
	 * which getDialogBasePosX returns.
	 */
	public Object[] mDialog;
	
	public Object mBg;
	
	public Object mToTitleButton;
	
	/**
	 * Stamp marker for the title button, created hidden.
	 */
	public IsShowObject mSmallHanko;
	
	
	/**
	 * Finger X at touch down; touchMove measures the drag from it.
	 */
	private float mTouchDownPosX;
	//タッチダウン時のダイアログ全要素のX座標（固定）
	private float mFixDialogBasePosX;
	
	//ダイアログ総要素のX軸
	private float mDialogBasePosX;
	//タッチの座標と時間の直近の履歴
	private float[] mTouchMovePosX;
	/**
	 * Slot 0 holds the newest sample and slot 1 the one before; a time of 0 means no sample since
	 * the last reset.
	 */
	private long[] mTouchMoveTime;
	//タッチアップ後に残る移動量
	private float mAfterDeltaX;
	
	//ダイアログ移動可能か
	private boolean mIsDialogMove;
	
	private static final int DIALOG_COUNT = 3;
	
	/**
	 * Width of one panel and the spacing between snap points, so the offset runs from 0 (first
	 * panel) to -4.6 (third).
	 */
	public static final float DIALOG_WIDTH = 2.3f;
	
	public IsShowObject mNextString;
	
	/**
	 * Time of the last visibility flip of mNextString.
	 */
	private long mNextStringBaseTime;
	
	/**
	 * Step added on each updateAfterDeltaX call while gliding; its sign gives the direction.
	 */
	private static final float AFTER_DELTAX = 0.05f;
	
	public StoryManager(float aGamenHeightRev) {
		
		mDialog = new Object[DIALOG_COUNT];
		
		mBg = new Object(0, 0, aGamenHeightRev);
		
		for (int i=0;i<DIALOG_COUNT;++i) {

			mDialog[i] = new Object(DIALOG_WIDTH* i, 0.1f, DIALOG_WIDTH);

		}
		
		mToTitleButton = new Object(0.45f, -1.25f, 0.8f, 0.2f);
		mSmallHanko = new IsShowObject(mToTitleButton.getX(), mToTitleButton.getY(), 0.2f, false);
		
		mTouchDownPosX = 0;
		mFixDialogBasePosX = 0;
		mDialogBasePosX = 0;
		mTouchMovePosX = new float[2];
		mTouchMoveTime = new long[2];
		for (int i=0;i<2;++i) {
			mTouchMovePosX[i] =0; 
			mTouchMoveTime[i] = 0;
		}
		mAfterDeltaX = 0;
		
		mIsDialogMove = true;
		
		//「次へ」の文字
		mNextString = new IsShowObject(0.6f, 1.0f, 0.44f, 0.22f, false);
		mNextStringBaseTime = System.currentTimeMillis();
		
	}
	/**
	 * The hit box is centred on the button, and its edges count. On a hit the sound plays only if
	 * aSoundOn, and the marker shows 0.25 left of the button centre. Clearing mIsDialogMove makes
	 * touchMove and the touchUp glide do nothing until touchUp runs.
	 */
	public boolean judgeTouchToTitleButton(float aGLX, float aGLY, boolean aSoundOn) {
		
		boolean touch = false;
		
		if (aGLX >= mToTitleButton.getX() - mToTitleButton.getWidth()/2f 
				&& aGLX <= mToTitleButton.getX() + mToTitleButton.getWidth()/2f 
				&& aGLY >= mToTitleButton.getY() - mToTitleButton.getHeight()/2f
				&& aGLY <= mToTitleButton.getY() + mToTitleButton.getHeight()/2f) {
			
			if (aSoundOn) {
				
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mToTitleButton.getX() - 0.25f);
			mSmallHanko.setY(mToTitleButton.getY());
			mSmallHanko.setIsShow(true);
			
			mIsDialogMove = false;
			
			touch = true;
			
		}
		
		return touch;
	}
	
	public void touchUp(float aGLX) {
		
		if (mIsDialogMove) {
			
			mFixDialogBasePosX = 0;

			// If the newest sample is under 50 ms old, direction comes from the older slot 1;
			// otherwise from slot 0. After a tap with no drag, slot 0's time is 0, so the else
			// branch compares against the touch-down X.
			if (System.currentTimeMillis() - mTouchMoveTime[0] < 50) {

				// A rightward finger move glides toward 0 and a leftward one the other way. Only a
				// level finger lets the offset decide: above -1.15 goes right, (-2.3, -1.15) left,
				// (-3.45, -2.3) right, and the rest left.
				if (aGLX - mTouchMovePosX[1] > 0) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (aGLX - mTouchMovePosX[1] < 0) {

					mAfterDeltaX = -AFTER_DELTAX;

				} else if (mDialogBasePosX >= -DIALOG_WIDTH/2f) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (mDialogBasePosX > -(DIALOG_WIDTH) && mDialogBasePosX < -DIALOG_WIDTH/2f){

					mAfterDeltaX = -AFTER_DELTAX;

				} else if (mDialogBasePosX > -DIALOG_WIDTH*(DIALOG_COUNT - 1) + DIALOG_WIDTH/2f 
						&& mDialogBasePosX < -DIALOG_WIDTH) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (mDialogBasePosX <= -0.075f) {

					// Exactly -2.3 lands here: the glide steps to -2.35, and updateAfterDeltaX
					// snaps it back to -2.3.
					mAfterDeltaX = -AFTER_DELTAX;
				}

			} else {

				if (aGLX - mTouchMovePosX[0] > 0) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (aGLX - mTouchMovePosX[0] < 0) {

					mAfterDeltaX = -AFTER_DELTAX;

				} else if (mDialogBasePosX >= -DIALOG_WIDTH/2f) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (mDialogBasePosX > -(DIALOG_WIDTH) && mDialogBasePosX < -DIALOG_WIDTH/2f){

					mAfterDeltaX = -AFTER_DELTAX;

				} else if (mDialogBasePosX > -DIALOG_WIDTH*(DIALOG_COUNT - 1) + DIALOG_WIDTH/2f 
						&& mDialogBasePosX < -DIALOG_WIDTH) {

					mAfterDeltaX = AFTER_DELTAX;

				} else if (mDialogBasePosX <= -0.075f) {

					mAfterDeltaX = -AFTER_DELTAX;
				}
			}
		}
		
		// The history is cleared even when dragging was blocked, and dragging is re-enabled for
		// the next touch.
		mTouchMoveTime[0] = 0;
		mTouchMoveTime[1] = 0;
		mTouchMovePosX[0] = 0;
		mTouchMovePosX[1] = 0;
		
		mIsDialogMove = true;
	}
	
	public void updateNextString() {

		// Flips visibility once 500 ms or more have passed, so the prompt blinks. The base time
		// restarts only on a flip.
		if (System.currentTimeMillis() - mNextStringBaseTime >= 500) {
			
			if (mNextString.getIsShow()) {
				mNextString.setIsShow(false);
			} else {
				mNextString.setIsShow(true);
			}
			
			mNextStringBaseTime = System.currentTimeMillis();
		}
	}
	
	public void updateAfterDeltaX() {
		
		// With a step of 0, as after touch down or reset, the offset stays put.
		mDialogBasePosX = mDialogBasePosX + mAfterDeltaX;

		// Snaps once within two steps (0.1) of a target; moving right, -0.22 goes to -0.17, -0.12,
		// -0.07 and then 0. The step stays nonzero after a snap, so each later call moves off 0.05
		// and lands back on the same target until the next touch down.
		if (mAfterDeltaX == AFTER_DELTAX && mDialogBasePosX >= -AFTER_DELTAX*2f) {

			mDialogBasePosX = 0;

		} else if (mAfterDeltaX == AFTER_DELTAX 
				&& mDialogBasePosX >= -(DIALOG_WIDTH + AFTER_DELTAX*2f) 
				&& mDialogBasePosX <= -(DIALOG_WIDTH - AFTER_DELTAX*2f)) {
			mDialogBasePosX = -DIALOG_WIDTH;
			
		} else if (mAfterDeltaX == -AFTER_DELTAX && mDialogBasePosX <= -DIALOG_WIDTH*(DIALOG_COUNT - 1) + 0.1f) {
			
			mDialogBasePosX = -DIALOG_WIDTH*(DIALOG_COUNT - 1);

		} else if (mAfterDeltaX == -AFTER_DELTAX 
				&& mDialogBasePosX >= -(DIALOG_WIDTH + AFTER_DELTAX*2f) 
				&& mDialogBasePosX <= -(DIALOG_WIDTH - AFTER_DELTAX*2f)) {
			mDialogBasePosX = -DIALOG_WIDTH;
			
		}
	}
	
	public int getDialogCount() {
		
		return DIALOG_COUNT;
		
	}
	
	/**
	 * Offset is the offset at touch down plus the finger's travel, clamped; down at 0.5 with
	 * offset -2.3, a finger at 0.1 gives -2.7.
	 */
	public void touchMove(float aGLX) {
		
		if (mIsDialogMove) {
			
			
			mDialogBasePosX = mFixDialogBasePosX + (aGLX - mTouchDownPosX);

			if (mDialogBasePosX >= 0) {
				mDialogBasePosX = 0;
			} else if (mDialogBasePosX <= -DIALOG_WIDTH*(DIALOG_COUNT-1)) {
				mDialogBasePosX = -DIALOG_WIDTH*(DIALOG_COUNT-1);
			}

			// Records at most one sample per 100 ms and shifts the previous one into slot 1.
			// Because slot 0's time is 0 after touchUp or resetPosXInfo, the first move always
			// records.
			if (System.currentTimeMillis() - mTouchMoveTime[0] >= 100) {
				mTouchMovePosX[1] = mTouchMovePosX[0];
				mTouchMovePosX[0] = aGLX;

				mTouchMoveTime[1] = mTouchMoveTime[0];
				mTouchMoveTime[0] = System.currentTimeMillis();

			}
		}
	}
	
	/**
	 * Call on touch down. Setting mAfterDeltaX to 0 stops any glide still running, so the drag
	 * takes over from the current position. The touch-down position is the first sample of the
	 * finger's path, so touchUp measures the direction from it.
	 */
	public void setDialogPosXInfo(float aGLX) {
		mFixDialogBasePosX = mDialogBasePosX;
		mTouchDownPosX = aGLX;
		mTouchMovePosX[0] = aGLX;
		
		mAfterDeltaX = 0;
	}
	
	public float getDialogBasePosX() {
		return mDialogBasePosX;
	}
	
	/**
	 * Returns to the first panel and clears the drag state, the glide and the dragging block.
	 */
	public void resetPosXInfo() {
		
		mTouchDownPosX = 0;
		mFixDialogBasePosX = 0;
		mDialogBasePosX = 0;
		
		for (int i=0;i<2;++i) {
			mTouchMovePosX[i] = 0;
			mTouchMoveTime[i] = 0;
		}
		mAfterDeltaX = 0;
		mIsDialogMove = true;
	}
	
}
