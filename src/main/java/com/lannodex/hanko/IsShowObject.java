/*
 * Adds a visibility flag to the base Object, for either a square (wh) or a width-by-height object;
 * the flag is set at construction and changed through setIsShow.
 */
package com.lannodex.hanko;

public class IsShowObject extends Object {
	
	private boolean mIsShow;

	public IsShowObject(float x, float y, float wh, boolean b){
		super(x, y, wh);
		mIsShow = b;
	}
	
	public IsShowObject(float x, float y, float w, float h, boolean b){
		super(x, y, w, h);
		mIsShow = b;
	}

	public void setIsShow(boolean b){
		mIsShow = b;
	}
	
	public boolean getIsShow(){
		return mIsShow;
	}
	
}
