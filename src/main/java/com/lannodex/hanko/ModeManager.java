/*
 * Holds the current screen mode and a pending next mode; setNextModeToMode copies the pending one
 * in. Until setNextMode is called, mNextMode is 0, which equals MODE_TITLE.
 */
package com.lannodex.hanko;

public class ModeManager {
	
	public static final int MODE_TITLE		= 0;
	public static final int MODE_GAME		= 1;
	public static final int MODE_BESTSCORE	= 2;
	public static final int MODE_HELP		= 3;
	public static final int MODE_STORY		= 4;
	public static final int MODE_NO_CHANGE	= -1;
	
	private int mMode = MODE_TITLE;
	private int mNextMode;

	public ModeManager() {
		mMode = MODE_TITLE;
	}
	
	//GetSet
	public int getMode(){
		return mMode;
	}
	public int getNextMode(){
		return mNextMode;
	}
	public void setMode(int mode){
		mMode = mode;
	}
	public void setNextMode(int mode){
		mNextMode = mode;
	}
	public void setNextModeToMode(){
		mMode = mNextMode;
	}

}
