/*
 * Holds a flash object sized from gamenHeightRev and an on/off flag; resetFlashInfo turns the flag
 * off.
 */
package com.lannodex.hanko;

public class FlashManager {
	public Object mFlash;
	private boolean mFlashOn;
	
	public FlashManager(float gamenHeightRev) {
		mFlash = new Object(0.0f, 0.0f, gamenHeightRev);
		mFlashOn = false;
	}
	
	public boolean getFlashOn() {
		return mFlashOn;
	}
	
	public void setFlashOn(boolean b) {
		mFlashOn = b;
	}
	
	public void resetFlashInfo() {
		mFlashOn = false;
	}
}
