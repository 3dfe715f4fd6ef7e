package com.lannodex.hanko;

/**
 * The game's sprite: a centre point, a width and height in GL units, and an alpha. Not
 * java.lang.Object; inside this package the name means this class.
 */
public class Object {
	
	private float mX;
	private float mY;
	private float mWidth;
	private float mHeight;
	private float mAlpha;

	/**
	 * A square sprite: width and height both wh.
	 */
	public Object(float x, float y, float wh){
		this(x, y, wh, wh);
	}
	
	public Object(float x, float y, float w, float h){
		mX = x;
		mY = y;
		mWidth = w;
		mHeight = h;
		// Sprites start fully opaque; only setAlpha changes that.
		mAlpha = 1.0f;
	}
	
	public float getX(){
		return mX;
	}
	
	public float getY(){
		return mY;
	}
	
	public float getWidth(){
		return mWidth;
	}
	
	public float getHeight(){
		return mHeight;
	}
	
	public float getAlpha(){
		return mAlpha;
	}
	
	public void setX(float x){
		mX = x;
	}
	
	public void setY(float y){
		mY = y;
	}
	
	/**
	 * Moves by a delta, not to a position, so repeated calls add up their float rounding.
	 */
	public void addX(float x){
		mX += x;
	}
	
	public void addY(float y){
		mY += y;
	}
	
	// 幅と高さを同じ値にする
	public void setWH(float wh){
		mWidth = wh;
		mHeight = wh;
	}
	
	public void setAlpha(float alpha){
		mAlpha = alpha;
	}

}
