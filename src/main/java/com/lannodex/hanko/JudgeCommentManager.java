/*
 * Holds a speech-bubble image near the top edge and a settable counter. calcShowTime, when polled,
 * hides the bubble once more than 500 ms have passed since resetShowBaseTime, so that timer must
 * be reset whenever the bubble is shown.
 */
package com.lannodex.hanko;

public class JudgeCommentManager {
	
	public IsShowObject mHukidashi;
	private int mNotCorrectCounter;
	private long mShowBaseTime;

	public JudgeCommentManager(float gamenHeightRev){
		mHukidashi = new IsShowObject(-0.4f, gamenHeightRev/2 - 0.4f, 1.4f, false);
		mNotCorrectCounter = 0;
		mShowBaseTime = System.currentTimeMillis();
	}
	
	public void setNotCorrectCounter(int counter){
		mNotCorrectCounter = counter;
	}
	
	public int getNotCorrectCounter(){
		return mNotCorrectCounter;
	}
	
	public void resetNotCorrectCounter(){
		mNotCorrectCounter = 0;
	}
	
	public void resetShowBaseTime(){
		mShowBaseTime = System.currentTimeMillis();
	}
	
	public void calcShowTime(){
		if(mHukidashi.getIsShow()
		&& System.currentTimeMillis() - mShowBaseTime > 500){
			mHukidashi.setIsShow(false);
		}
	}

}
