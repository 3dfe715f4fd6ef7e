/*
 * Animates the hand that presses the stamp. A touch while the hand is idle starts an automatic
 * press, and each updateAutoHand call then moves the hand 0.2 down until it reaches mStopPosY,
 * then 0.2 up until it is back at its rest height. That call returns true on exactly one step: the
 * one where the hand hits bottom.
 */
package com.lannodex.hanko;

public class HandManager {
	
	private static final int PREPARE = 0;
	private static final int AUTO_DOWN = 1;
	private static final int AUTO_UP = 2;
	
	private static final float HAND_SIZE = 1.0f;
	
	private float mDefaultPosY;
	public Object mHand;
	private float mStopPosY;
	private int mHandState;
	
	public HandManager(float gamenHeightRev, float hankoY){
		mDefaultPosY = gamenHeightRev * 0.28125f;
		mStopPosY = hankoY + 0.33333334f;
		mHand = new Object(0.0f, mDefaultPosY, HAND_SIZE);
		mHandState = PREPARE;
	}
	
	public void judgeTouchHand(float glX, float glY, float hankoY, boolean isFirstPage){
		// The lower edge of this box is measured from hankoY, not from the hand, so any touch
		// between the stamp and the top of the hand counts; touches on the first page never start
		// a press.
		if(glX >= mHand.getX() - mHand.getWidth()/2
		&& glX <= mHand.getX() + mHand.getWidth()/2
		&& glY >= hankoY - mHand.getHeight()/2
		&& glY <= mHand.getY() + mHand.getHeight()/2){
			//タッチしたらオート押下
			if(mHandState == PREPARE
			&& isFirstPage == false){
				mHandState = AUTO_DOWN;
			}
		}
	}
	
	public boolean updateAutoHand(){
		boolean judgeStart = false;
		if(mHandState == AUTO_DOWN){
			mHand.addY(-0.2f);
			if(mHand.getY() <= mStopPosY){
				judgeStart = true;
				mHand.setY(mStopPosY);
				mHandState = AUTO_UP;
			}
		}
		else if(mHandState == AUTO_UP){
			mHand.addY(0.2f);
			if(mHand.getY() >= mDefaultPosY){
				mHand.setY(mDefaultPosY);
				mHandState = PREPARE;
			}
		}
		return judgeStart;
	}
	
	public void resetHandInfo(){
		mHandState = PREPARE;
		mHand.setY(mDefaultPosY);
	}
	
	public int getHandState(){
		return mHandState;
	}
	
}
