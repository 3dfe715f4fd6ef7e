/*
 * Holds the chosen difficulty, starting at EASY (0); setDifficulty stores any int without checking
 * it against EASY or HARD.
 */
package com.lannodex.hanko;

public class DifficultyManager {
	public static final int EASY = 0;
	public static final int HARD = 1;
	private int mDifficulty;
	
	public DifficultyManager() {
		mDifficulty = EASY;
	}
	
	public void setDifficulty(int difficulty) {
		mDifficulty = difficulty;
	}
	
	public int getDifficulty() {
		return mDifficulty;
	}
}
