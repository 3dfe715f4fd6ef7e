/*
 * Lays out the help screen's background, dialog and to-title button, and reports whether a
 * GL-space touch hits that button; the background is sized from gamenHeightRev.
 */
package com.lannodex.hanko;

public class HelpManager {

	public Object mBg;
	public Object mHelpDialog;
	public Object mToTitleButton;
	public IsShowObject mSmallHanko;
	
	public HelpManager(float gamenHeightRev) {
		mBg = new Object(0.0f, 0.0f, gamenHeightRev);
		mHelpDialog = new Object(0.0f, 0.1f, 2.3f);
		mToTitleButton = new Object(0.4f, -1.25f, 0.8f, 0.2f);
		mSmallHanko = new IsShowObject(mToTitleButton.getX(), mToTitleButton.getY(), 0.2f, false);
	}

	public boolean judgeTouchToTitleButton(float glX, float glY, boolean soundon) {
		boolean totitle = false;
		if(glX >= mToTitleButton.getX() - mToTitleButton.getWidth()/2
		&& glX <= mToTitleButton.getX() + mToTitleButton.getWidth()/2
		&& glY >= mToTitleButton.getY() - mToTitleButton.getHeight()/2
		&& glY <= mToTitleButton.getY() + mToTitleButton.getHeight()/2){
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			// On a hit, the small stamp moves 0.25 left of the button centre and is shown; the
			// stamp sound plays only when soundon is true.
			mSmallHanko.setX(mToTitleButton.getX() - 0.25f);
			mSmallHanko.setY(mToTitleButton.getY());
			mSmallHanko.setIsShow(true);
			totitle = true;
		}
		return totitle;
	}

}
