/*
 * Represents one paper as a base Object with number, content and hanko child Objects that move
 * with it. addPaperX and setPaperX apply the same x to the base and all three children. The item
 * count keeps a current value and a next value, and setContentKosuuFromSec copies the next into
 * the current.
 */
package com.lannodex.hanko;

public class PaperObject extends Object {
	public Object mNumber;	// 紙の枚数を表しているオブジェクト
	public Object mContent;	// 紙の内容
	private int mContentKosuu;	// 紙の内容の個数
	/**
	 * Count for the following paper, set ahead by PaperManager and copied into mContentKosuu when
	 * the current paper is judged.
	 */
	private int mSecContentKosuu;
	public Object mHanko;	// 判子
	private boolean mIsApproval;
	
	private int mTextureIndex;

	public PaperObject(float gamenHeightRev) {
		// Objectクラス用
		super(0.0f, -0.4f, 2.2f);
	
		// 各部品の位置と大きさ
		mNumber = new Object(.0f, 0.4f, 1.0f, 0.25f);
		mContent = new Object(.0f, -0.6f, 0.9f);
		mContentKosuu = 1;
		mSecContentKosuu = 1;
		mHanko = new Object(.0f, 0.0f, 0.5f);
		mIsApproval = true;
		
		mTextureIndex = 0;
	}

	public void setIsApproval(boolean b) {
		mIsApproval = b;
	}
	
	public void setContentKosuu(int kosuu) {
		mContentKosuu = kosuu;
	}
	
	public void setSecContentKosuu(int kosuu) {
		mSecContentKosuu = kosuu;
	}
	
	public void setContentKosuuFromSec() {
		mContentKosuu = mSecContentKosuu;
	}
	
	public void setTextureIndex(int index) {
		mTextureIndex = index;
	}
	
	public boolean getIsApproval() {
		return mIsApproval;
	}
	
	public int getContentKosuu() {
		return mContentKosuu;
	}
	
	public int getSecContentKosuu() {
		return mSecContentKosuu;
	}
	
	public int getTextureIndex() {
		return mTextureIndex;
	}

	// xだけを加算する	その他のオブジェクトとも足す
	public void addPaperX(float addX) {
		// 加算
		super.addX(addX);
		mNumber.addX(addX);
		mHanko.addX(addX);
		mContent.addX(addX);
	}
	
	// xだけをセットする	その他のオブジェクトにもセットする
	public void setPaperX(float x) {
		super.setX(x);
		mNumber.setX(x);
		mHanko.setX(x);
		mContent.setX(x);
	}
	

}
