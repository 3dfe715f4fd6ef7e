/*
 * Holds the title screen's sprites and buttons, animates its decor and answers touches. The
 * constructor gives each item a fixed x and a y scaled from aGamenHeightRev. Each updateStars call
 * jitters the moon and stars and slides four subordinate sprites across with wraparound; once more
 * than 100 ms have passed, it also swaps each sprite's index within a pair. Each judgeTouch method
 * tests a box centred on one button and plays the stamp sound when sound is on; six of them move
 * the one shared mSmallHanko marker onto the hit button. The sound and language buttons flip their
 * flags and persist them through WriteDataToFile.
 */
package com.lannodex.hanko;

import java.util.Random;

public class TitleManager {

	public Object[] mStars;
	/**
	 * Base star size; updateStars adds up to 0.003 on each call.
	 */
	private static final float STAR_BASE_WH = 0.03f;
	public static final int STAR_COUNT = 3;
	
	public Object mTitleBg;
	
	public Object mTitleString;
	
	public Object mMoon;
	/**
	 * Base moon size; updateStars adds up to 0.005 on each call.
	 */
	private static final float MOON_BASE_WH = 0.38f;
	
	public Object mEasyButton;
	
	public Object mHardButton;
	
	/**
	 * One marker shared by the buttons; each hit moves it to the latest button.
	 */
	public IsShowObject mSmallHanko;
	
	public Object mLangButton;
	
	public Object mAppliButton;
	public Object mSoundButton;
	public Object mStoryButton;
	public Object mBestScoreButton;
	public Object mHelpButton;
	public Object mLinkButton;
	public Object mPolicyButton;
	
	public static final int SUBORDINATE_COUNT = 4;
	/**
	 * Sprites 0 and 1 move left and alternate index 0 and 1; sprites 2 and 3 move right and
	 * alternate 2 and 3.
	 */
	public IndexObject[] mSubordinate;
	/**
	 * Time of the last index swap in updateStars.
	 */
	private long mSubordinateBaseTime;
	
	private boolean mSoundOn;
	
	//日本語表示か
	private boolean mIsJapanese;
	
	public TitleManager(float aGamenHeightRev) {
		
		mStars = new Object[STAR_COUNT];
		
		// Most y values are fractions of aGamenHeightRev, so the vertical layout scales with it,
		// while the x values are constants.
		mTitleBg = new Object(0.0f, 0.0f, aGamenHeightRev);
		
		mTitleString = new Object(0.0f, 0.2109375f*aGamenHeightRev, 2.2f, 1.1f);
		
		mMoon = new Object(-0.6f, 0.39374998f*aGamenHeightRev, MOON_BASE_WH);
		
		mStars[0] = new Object(0.6f, 0.4078125f*aGamenHeightRev, STAR_BASE_WH);
		mStars[1] = new Object(0.2f, 0.365625f*aGamenHeightRev, STAR_BASE_WH); 
		mStars[2] = new Object(-0.3f, 0.39374998f*aGamenHeightRev, STAR_BASE_WH);
		
		mSubordinate = new IndexObject[SUBORDINATE_COUNT];
		// Sprites 0 and 1 start at x 1.2 and 1.6, and 2 and 3 at -2.6 and -3.0, so they enter from
		// opposite sides. Their starting indexes 1, 0, 3 and 2 are the values updateStars
		// alternates.
		mSubordinate[0] = new IndexObject(1.2f, 0.0f*aGamenHeightRev, 0.6f, 1);
		mSubordinate[1] = new IndexObject(1.6f, -0.098437496f*aGamenHeightRev, 0.6f, 0);
		mSubordinate[2] = new IndexObject(-2.6f, -0.16875f*aGamenHeightRev, 0.6f, 3);
		mSubordinate[3] = new IndexObject(-3.0f, -0.28125f*aGamenHeightRev, 0.6f, 2);
		
		mEasyButton = new Object(-0.5f, 0.0f*aGamenHeightRev, 0.8f, 0.2f);
		mHardButton = new Object(0.5f, 0.0f*aGamenHeightRev, 0.8f, 0.2f);
		// Hidden until a button hit places and shows it.
		mSmallHanko = new IsShowObject(mEasyButton.getX(), mEasyButton.getY(), 0.2f, false);
		
		mLangButton = new Object(0.65f, aGamenHeightRev/2.0f - 0.5f, 0.6f, 0.3f);
		
		mAppliButton = new Object(-0.75f, -0.19687499f*aGamenHeightRev, 0.38f, 0.38f);
		mSoundButton = new Object(-0.75f, -aGamenHeightRev/2.0f + 0.55f, 0.38f, 0.38f);
		mStoryButton = new Object(-0.25f, -0.19687499f*aGamenHeightRev, 0.38f, 0.38f);
		mBestScoreButton  = new Object(-0.25f, -0.3375f*aGamenHeightRev, 0.38f, 0.38f);
		mHelpButton = new Object(0.25f, -0.19687499f*aGamenHeightRev, 0.38f, 0.38f);
		mLinkButton = new Object(0.25f, -0.3375f*aGamenHeightRev, 0.38f, 0.38f);
		mPolicyButton = new Object(0.75f, -0.19687499f*aGamenHeightRev, 0.38f, 0.38f);
		
		mSoundOn = true;
		mIsJapanese = true;
		
		mSubordinateBaseTime = System.currentTimeMillis();
	}
	/**
	 * Each call gives the moon a size in [0.38, 0.385) and an alpha in [0.8, 0.9). Each star gets
	 * a size in [0.03, 0.033) and an alpha in [0.7, 0.9), so repeated calls make them flicker.
	 */
	public void updateStars() {
		
		Random rRand = MyGlobal.rand;
		
		mMoon.setWH(MOON_BASE_WH + rRand.nextFloat()*0.005f);
		mMoon.setAlpha(0.8f + rRand.nextFloat()*0.1f);
		for (int i=0;i<STAR_COUNT;++i) {
					
			mStars[i].setWH(STAR_BASE_WH + rRand.nextFloat()*0.003f);
			mStars[i].setAlpha(0.7f + rRand.nextFloat()*0.2f);
		}
		
		// Sprites 2 and 3 move right 0.025 per call. At x of 1.2 or more they jump to a random x
		// in (-2.0, -1.2], so the gap before they reappear varies.
		for (int i=2;i<SUBORDINATE_COUNT;++i) {
			mSubordinate[i].addX(0.025f);
			if (mSubordinate[i].getX() >= 1.2f) {
				mSubordinate[i].setX(-1.2f - rRand.nextFloat()*0.8f);
			}
		}
		
		// Sprites 0 and 1 mirror this: they move left 0.025 per call and wrap at x of -1.2 or less
		// to a random x in [1.2, 2.0).
		for (int i=0;i<2;++i) {
			mSubordinate[i].addX(-0.025f);
			if (mSubordinate[i].getX() <= -1.2f) {
				mSubordinate[i].setX(1.2f + rRand.nextFloat()*0.8f);
			}
		}
		
		// Once more than 100 ms have passed, each sprite's index flips within its pair, and any
		// other index is left alone. The timer restarts only when this block runs.
		if (System.currentTimeMillis() - mSubordinateBaseTime > 100) {

			for (int i = 0;i <2;++i) {
				
				if (mSubordinate[i].getIndex() == 0) {
					mSubordinate[i].setIndex(1);
				} else if (mSubordinate[i].getIndex() == 1) {
					mSubordinate[i].setIndex(0);
				}
			}
			for (int i = 2;i<SUBORDINATE_COUNT;++i) {

				if (mSubordinate[i].getIndex() == 2) {
					mSubordinate[i].setIndex(3);
				} else if (mSubordinate[i].getIndex() == 3) {
					mSubordinate[i].setIndex(2);
				}
			}
			mSubordinateBaseTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * Same centred hit box, edges included, but nothing is returned, so a caller cannot tell
	 * whether the button was hit.
	 */
	public void judgeTouchSoundButton(float aGLX, float aGLY) {
		
		if (aGLX >= mSoundButton.getX() - mSoundButton.getWidth()/2.0f
				&& aGLX <= mSoundButton.getX() + mSoundButton.getWidth()/2.0f
				&& aGLY >= mSoundButton.getY() - mSoundButton.getHeight()/2.0f
				&& aGLY <= mSoundButton.getY() + mSoundButton.getHeight()/2.0f) {
						

			// Turning sound off writes FALSE and plays nothing. Turning it on plays the sound and
			// vibrates as feedback, then writes TRUE.
			if (mSoundOn) {
				
				mSoundOn = false;
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.SOUND_FILENAME, MyManageThread.FALSE);
				
				
			} else {
				
				mSoundOn = true;
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
				MyGlobal.mainActivity.vibrate(300);
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.SOUND_FILENAME, MyManageThread.TRUE);
			}
			
		}
		
	}
	
	/**
	 * The sound check uses the flag before the toggle. The stored FALSE means not Japanese.
	 */
	public void judgeTouchLangButton(float aGLX, float aGLY) {
		
		if (aGLX >= mLangButton.getX() - mLangButton.getWidth()/2.0f
				&& aGLX <= mLangButton.getX() + mLangButton.getWidth()/2.0f
				&& aGLY >= mLangButton.getY() - mLangButton.getHeight()/2.0f
				&& aGLY <= mLangButton.getY() + mLangButton.getHeight()/2.0f) {
						

			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			if (mIsJapanese) {
				mIsJapanese = false;
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.LANG_FILENAME, MyManageThread.FALSE);
			} else {
				mIsJapanese = true;
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.LANG_FILENAME, MyManageThread.TRUE);
			}
			
		} 
		
	}
	
	/**
	 * Centred hit box, edges included. On a hit the marker goes 0.3 left of the button centre on
	 * the same row.
	 */
	public boolean judgeTouchEasyButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mEasyButton.getX() - mEasyButton.getWidth()/2.0f
				&& aGLX <= mEasyButton.getX() + mEasyButton.getWidth()/2.0f
				&& aGLY >= mEasyButton.getY() - mEasyButton.getHeight()/2.0f
				&& aGLY <= mEasyButton.getY() + mEasyButton.getHeight()/2.0f) {
			
			touch = true;
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mEasyButton.getX() - 0.3f);
			mSmallHanko.setY(mEasyButton.getY());
			mSmallHanko.setIsShow(true);
		}
		
		return touch;
	}
	
	/**
	 * Same test and marker offset as the easy button.
	 */
	public boolean judgeTouchHardButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mHardButton.getX() - mHardButton.getWidth()/2.0f
				&& aGLX <= mHardButton.getX() + mHardButton.getWidth()/2.0f
				&& aGLY >= mHardButton.getY() - mHardButton.getHeight()/2.0f
				&& aGLY <= mHardButton.getY() + mHardButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mHardButton.getX() - 0.3f);
			mSmallHanko.setY(mHardButton.getY());
			mSmallHanko.setIsShow(true);
			
			touch = true;
		}
		
		return touch;
	}
	
	/**
	 * For the square icon buttons the marker sits on the button centre rather than beside it.
	 */
	public boolean judgeTouchStoryButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mStoryButton.getX() - mStoryButton.getWidth()/2.0f
				&& aGLX <= mStoryButton.getX() + mStoryButton.getWidth()/2.0f
				&& aGLY >= mStoryButton.getY() - mStoryButton.getHeight()/2.0f
				&& aGLY <= mStoryButton.getY() + mStoryButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mStoryButton.getX());
			mSmallHanko.setY(mStoryButton.getY());
			mSmallHanko.setIsShow(true);
			
			touch = true;
		}
		
		return touch;
	}
	
	public boolean judgeTouchBestScoreButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mBestScoreButton.getX() - mBestScoreButton.getWidth()/2.0f
				&& aGLX <= mBestScoreButton.getX() + mBestScoreButton.getWidth()/2.0f
				&& aGLY >= mBestScoreButton.getY() - mBestScoreButton.getHeight()/2.0f
				&& aGLY <= mBestScoreButton.getY() + mBestScoreButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mBestScoreButton.getX());
			mSmallHanko.setY(mBestScoreButton.getY());
			mSmallHanko.setIsShow(true);
			
			touch = true;
		}
		
		return touch;
	}

	public boolean judgeTouchHelpButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mHelpButton.getX() - mHelpButton.getWidth()/2.0f
				&& aGLX <= mHelpButton.getX() + mHelpButton.getWidth()/2.0f
				&& aGLY >= mHelpButton.getY() - mHelpButton.getHeight()/2.0f
				&& aGLY <= mHelpButton.getY() + mHelpButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mHelpButton.getX());
			mSmallHanko.setY(mHelpButton.getY());
			mSmallHanko.setIsShow(true);
			
			touch = true;
		}
		
		return touch;
	}
	
	/**
	 * Plays the sound and reports the hit but leaves the marker where it is.
	 */
	public boolean judgeTouchAppliButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mAppliButton.getX() - mAppliButton.getWidth()/2.0f
				&& aGLX <= mAppliButton.getX() + mAppliButton.getWidth()/2.0f
				&& aGLY >= mAppliButton.getY() - mAppliButton.getHeight()/2.0f
				&& aGLY <= mAppliButton.getY() + mAppliButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			touch = true;
		}
		
		return touch;
	}
	
	/**
	 * Like the app button, the marker is not moved.
	 */
	public boolean judgeTouchPolicyButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mPolicyButton.getX() - mPolicyButton.getWidth()/2.0f
				&& aGLX <= mPolicyButton.getX() + mPolicyButton.getWidth()/2.0f
				&& aGLY >= mPolicyButton.getY() - mPolicyButton.getHeight()/2.0f
				&& aGLY <= mPolicyButton.getY() + mPolicyButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			touch = true;
		}
		
		return touch;
	}
	
	/**
	 * Marker is centred on the button, as with the other icon buttons.
	 */
	public boolean judgeTouchLinkButton(float aGLX, float aGLY) {
		
		boolean touch = false;
		
		if (aGLX >= mLinkButton.getX() - mLinkButton.getWidth()/2.0f
				&& aGLX <= mLinkButton.getX() + mLinkButton.getWidth()/2.0f
				&& aGLY >= mLinkButton.getY() - mLinkButton.getHeight()/2.0f
				&& aGLY <= mLinkButton.getY() + mLinkButton.getHeight()/2.0f) {
			
			if (mSoundOn) {
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1.0f, 1.0f, 0, 0, 1.0f);
			}
			
			mSmallHanko.setX(mLinkButton.getX());
			mSmallHanko.setY(mLinkButton.getY());
			mSmallHanko.setIsShow(true);
			
			touch = true;
		}
		
		return touch;
	}
	
	
	public boolean getSoundOn() {
		return mSoundOn;
	}
	
	public boolean getIsJapanese() {
		return mIsJapanese;
	}
	
	/**
	 * Changes only the field; unlike judgeTouchSoundButton, nothing is written or played.
	 */
	public void setSoundOn(boolean isSoundOn) {
		
		mSoundOn = isSoundOn;
	}
	
	/**
	 * Changes only the field; nothing is written to file, unlike judgeTouchLangButton.
	 */
	public void setIsJapanese(boolean isJapanese) {
		
		mIsJapanese = isJapanese;
	}
	
}
