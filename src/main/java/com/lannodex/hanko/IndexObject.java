/*
 * Adds an integer index to the base Object; the three-argument constructor sets it to -1 until
 * setIndex is called.
 */
package com.lannodex.hanko;

public class IndexObject extends Object {
	
	private int mIndex;

	public IndexObject(float x, float y, float wh){
		super(x, y, wh);
		mIndex = -1;
	}
	
	public IndexObject(float x, float y, float wh, int index){
		super(x, y, wh);
		mIndex = index;
	}
	
	public void setIndex(int index){
		mIndex = index;
	}
	
	public int getIndex(){
		return mIndex;
	}

}
