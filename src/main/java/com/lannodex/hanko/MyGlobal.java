/*
 * Shared statics: a Random seeded with the current time, the activity, the GL handle, and a
 * recursive Euclid GCD.
 */
package com.lannodex.hanko;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class MyGlobal {
	
	public static Random rand = new Random(System.currentTimeMillis());
	public static MainActivity mainActivity;
	public static GL10 gl;

	/**
	 * For example, getGCD(12, 18) → (18, 12) → (12, 6) → (6, 0) → 6.
	 */
	public static int getGCD(int a, int b){
		return b != 0 ? getGCD(b, a%b) : a;
	}

}
