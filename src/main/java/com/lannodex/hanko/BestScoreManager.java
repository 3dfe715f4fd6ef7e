/*
 * Builds the objects of a best-score screen and hit-tests touch points against its three buttons.
 * Each judge method treats a button's X and Y as its centre and its width and height as full
 * extents. When soundon is true, a hit plays the effect sound through the main activity's player,
 * and the method returns whether the point was inside. Only the title-button test also moves the
 * small hanko beside that button and makes it visible; nothing here hides it again.
 */
package com.lannodex.hanko;

public class BestScoreManager {
	public Object mBg;
	public Object mDialogBg;
	public Object mBestScoreString;
	public Object mToTitleButton;
	
	public Object mEasyRankingButton;
	public Object mEasyBestScore;
	
	public Object mHardRankingButton;
	public Object mHardBestScore;
	
	public IsShowObject mSmallHanko;
	
	public BestScoreManager(float gamenHeightRev) {
		mBg = new Object(0.0f, 0.0f, gamenHeightRev);
		mDialogBg = new Object(0.0f, 0.05f, 2.3f);
		mBestScoreString = new Object(0.0f, 0.9f, 1.2f, 0.3f);
		mToTitleButton = new Object(0.45f, -1.25f, 0.8f, 0.2f);
		
		mEasyRankingButton = new Object(0.55f, 0.42f, 0.5f, 0.125f);
		mEasyBestScore = new Object(0.0f, 0.2f, 0.18f);
		
		mHardRankingButton = new Object(0.55f, -0.33f, 0.5f, 0.125f);
		mHardBestScore = new Object(0.0f, -0.55f, 0.18f);
		
		// The small hanko starts hidden at the title button's centre; judgeTouchToTitleButton
		// later moves it 0.25 to the left of that centre.
		mSmallHanko = new IsShowObject(mToTitleButton.getX(), mToTitleButton.getY(),0.2f, false);
	}
	
	public boolean judgeTouchToTitleButton(float glX, float glY, boolean soundon) {
		boolean touch = false;
		// Edges count as hits: for a centre of 0.45 and a width of 0.8, x from 0.05 to 0.85
		// inclusive passes.
		if (glX >= mToTitleButton.getX()-mToTitleButton.getWidth()/2.0f &&
			glX <= mToTitleButton.getX()+mToTitleButton.getWidth()/2.0f &&
			glY >= mToTitleButton.getY()-mToTitleButton.getHeight()/2.0f &&
			glY <= mToTitleButton.getY()+mToTitleButton.getHeight()/2.0f) {
			if (soundon) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			mSmallHanko.setX(mToTitleButton.getX()-0.25f);
			mSmallHanko.setY(mToTitleButton.getY());
			mSmallHanko.setIsShow(true);
			touch = true;
		}
		
		return touch;
	}
	
	public boolean judgeTouchEasyRankingButton(float glX, float glY, boolean soundon) {
		boolean touch = false;
		// Same inclusive rectangle test as the title button, but a hit changes no object, so the
		// caller decides what a ranking touch does.
		if (glX >= mEasyRankingButton.getX()-mEasyRankingButton.getWidth()/2.0f &&
			glX <= mEasyRankingButton.getX()+mEasyRankingButton.getWidth()/2.0f &&
			glY >= mEasyRankingButton.getY()-mEasyRankingButton.getHeight()/2.0f &&
			glY <= mEasyRankingButton.getY()+mEasyRankingButton.getHeight()/2.0f) {
			if (soundon) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			touch = true;
		}
		return touch;
	}
	
	public boolean judgeTouchHardRankingButton(float glX, float glY, boolean soundon) {
		boolean touch = false;
		if (glX >= mHardRankingButton.getX()-mHardRankingButton.getWidth()/2.0f &&
			glX <= mHardRankingButton.getX()+mHardRankingButton.getWidth()/2.0f &&
			glY >= mHardRankingButton.getY()-mHardRankingButton.getHeight()/2.0f &&
			glY <= mHardRankingButton.getY()+mHardRankingButton.getHeight()/2.0f) {
			if (soundon) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			touch = true;
		}
		return touch;
	}
}
