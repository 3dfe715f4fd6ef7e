/*
 * Holds the layout of the game-over dialog's images and buttons, checks touches in GL coordinates
 * against its four buttons, and drives a pair of blinking "NEW" labels. Each judgeTouch method
 * returns true when the point lies inside that button's centred rectangle, and plays the stamp
 * sound only if soundon is true. A hit on the to-title button also moves mSmallHanko beside that
 * button and shows it. setTenmetuStartInfo starts the blink, updateTenmetu must then be polled to
 * toggle the labels, and resetDialogInfo hides both labels and stops the blink.
 */
package com.lannodex.hanko;

public class GameOverDialog {

	public Object mDialogBg = new Object(0.0f, 0.0f, 2.3f);	//背景画像
	public Object mThisScore = new Object(0.0f, 0.35f, 0.2f);	//今回のスコア背景画像
	public Object mBestScore = new Object(0.0f, -0.25f, 0.12f);	//最高得点背景画像
	public Object mRetryButton = new Object(-0.4f, -0.6f, 0.7f, 0.175f);	//リトライボタン画像
	public Object mToTitleButton = new Object(0.4f, -0.6f, 0.7f, 0.175f);	//兼終了ボタン画像
	public Object mRankingButton = new Object(0.5f, -0.9f, 0.5f, 0.125f);	//ランキングボタン画像
	public Object mAppliButton = new Object(-0.3f, -0.9f, 0.5f, 0.125f);	//アプリボタン画像
	//NEW文字関連
	public IsShowObject mNewString0 = new IsShowObject(-0.7f, 0.45f, 0.6f, 0.15f, false);
	public IsShowObject mNewString1 = new IsShowObject(-0.45f, -0.15f, 0.6f, 0.15f, false);
	/**
	 * Start of the current 500 ms blink interval; each toggle restarts it, and so does
	 * setTenmetuStartInfo.
	 */
	private long mNewStringBaseTime = System.currentTimeMillis();
	/**
	 * While this is false, updateTenmetu does nothing, so the labels keep whatever visibility they
	 * last had.
	 */
	private boolean mIsTenmetuNewString = false;
	//印鑑
	public IsShowObject mSmallHanko = new IsShowObject(mToTitleButton.getX(), mToTitleButton.getY(), 0.2f, false);
		
	/**
	 * Plays mSound[HANKO] (the hanko sound) only when soundon is true; the return value reports the
	 * hit regardless of sound.
	 */
	public boolean judgeTouchRetryButton(float glX, float glY, boolean soundon){
		boolean isRetry = false;
		// The hit box reaches half the width and half the height each way from the button's
		// centre, edges included; for example, a button centred at x = -0.4 and 0.7 wide accepts x
		// from -0.75 to -0.05.
		if(glX >= mRetryButton.getX() - mRetryButton.getWidth()/2
		&& glX <= mRetryButton.getX() + mRetryButton.getWidth()/2
		&& glY >= mRetryButton.getY() - mRetryButton.getHeight()/2
		&& glY <= mRetryButton.getY() + mRetryButton.getHeight()/2){
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			isRetry = true;
		}
		return isRetry;
	}
	
	public boolean judgeTouchToTitleButton(float glX, float glY, boolean soundon) {
		boolean toTitle = false;
		if(glX >= mToTitleButton.getX() - mToTitleButton.getWidth()/2
		&& glX <= mToTitleButton.getX() + mToTitleButton.getWidth()/2
		&& glY >= mToTitleButton.getY() - mToTitleButton.getHeight()/2
		&& glY <= mToTitleButton.getY() + mToTitleButton.getHeight()/2){
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			// Puts the small stamp 0.23 left of the button centre at the same height and makes it
			// visible; nothing in this class hides it again.
			mSmallHanko.setX(mToTitleButton.getX() - 0.23f);
			mSmallHanko.setY(mToTitleButton.getY());
			mSmallHanko.setIsShow(true);
			toTitle = true;
		}
		return toTitle;
	}
	
	public boolean judgeTouchRankingButton(float glX, float glY, boolean soundon) {
		boolean toRanking = false;
		if(glX >= mRankingButton.getX() - mRankingButton.getWidth()/2
		&& glX <= mRankingButton.getX() + mRankingButton.getWidth()/2
		&& glY >= mRankingButton.getY() - mRankingButton.getHeight()/2
		&& glY <= mRankingButton.getY() + mRankingButton.getHeight()/2){
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			toRanking = true;
		}
		return toRanking;
	}
	
	public boolean judgeTouchAppliButton(float glX, float glY, boolean soundon) {
		boolean toAppli = false;
		if(glX >= mAppliButton.getX() - mAppliButton.getWidth()/2
		&& glX <= mAppliButton.getX() + mAppliButton.getWidth()/2
		&& glY >= mAppliButton.getY() - mAppliButton.getHeight()/2
		&& glY <= mAppliButton.getY() + mAppliButton.getHeight()/2){
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			toAppli = true;
		}
		return toAppli;
	}
	
	public void setTenmetuStartInfo() {
		mNewString0.setIsShow(true);
		mNewString1.setIsShow(true);
		// Both labels start out shown and the timer restarts, so the first toggle hides them a
		// little over 500 ms later.
		mNewStringBaseTime = System.currentTimeMillis();
		mIsTenmetuNewString = true;
	}
	
	public void updateTenmetu() {
		// Polls the clock: once more than 500 ms have passed, each label's visibility flips and
		// the timer restarts. Because both labels start out shown, they blink together, about 500
		// ms on and 500 ms off, or longer if the polls are spaced out.
		if(mIsTenmetuNewString
		&& System.currentTimeMillis() - mNewStringBaseTime > 500){
			//NEW文字ブリンク処理
			if(mNewString0.getIsShow()){
				mNewString0.setIsShow(false);
			}
			else{
				mNewString0.setIsShow(true);
			}
			if(mNewString1.getIsShow()){
				mNewString1.setIsShow(false);
			}
			else{
				mNewString1.setIsShow(true);
			}
			mNewStringBaseTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Hides both labels and stops the blink; the base time is left as it is because
	 * setTenmetuStartInfo sets it again before the next blink.
	 */
	public void resetDialogInfo(){
		mNewString0.setIsShow(false);
		mNewString1.setIsShow(false);
		mIsTenmetuNewString = false;
	}
	
}
