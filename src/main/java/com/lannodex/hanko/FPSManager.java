/*
 * Counts calculateFPS calls per window of at least 1000 ms and publishes each window's count;
 * getFPS returns 0 until the first window ends.
 */
package com.lannodex.hanko;

public class FPSManager {
	private long mFpsCountStartTime;
	private int mFramesInSecond;
	private int mFps;	
	
	public FPSManager() {
		mFpsCountStartTime = System.currentTimeMillis();
		mFramesInSecond = 0;
		mFps = 0;
	}
	
	public void calculateFPS() {
		long nowTime = System.currentTimeMillis();
		if(nowTime - mFpsCountStartTime >= 1000){ 
			mFps = mFramesInSecond;
			mFramesInSecond = 0;
			mFpsCountStartTime = nowTime;
		}
		mFramesInSecond++;
	}
	
	public int getFPS() {
		return mFps;
	}
}
