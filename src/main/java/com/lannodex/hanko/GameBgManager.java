/*
 * Moves two background walkers in opposite directions on each update. Once a walker leaves the
 * range -1.2 to 1.2, it respawns at a random point past the far edge. Both walkers' animation
 * frames flip together.
 */
package com.lannodex.hanko;

import java.util.Random;

public class GameBgManager {
	public IndexObject[] mSubordinate; 
	public Object mDesk;
	public Object mOfficeBg;
	
	private long mSubordinateBaseTime;
	
	public GameBgManager() {
		mSubordinate = new IndexObject[2];
		mDesk = new Object(0.0f, -0.6f, 2.7f);
		mOfficeBg = new Object(0.0f, 1.2f, 2.2f);
		
		mSubordinate[0] = new IndexObject(1.5f, 1.1f, 0.55f, 0);
		mSubordinate[1] = new IndexObject(-1.6f, 0.95f, 0.6f, 3);
		mSubordinateBaseTime = System.currentTimeMillis();
	}
	
	public void updateSubordinate() {
		mSubordinate[0].addX(-0.015f);
		mSubordinate[1].addX(0.015f);
		
		// Respawn example: nextFloat 0.4 puts the first walker at x 1.4, and its y lands within
		// 0.025 of 1.1.
		if (mSubordinate[0].getX() < -1.2f) {
			Random rRand = MyGlobal.rand;
			mSubordinate[0].setX(1.2f+rRand.nextFloat()*0.5f);
			mSubordinate[0].setY(1.1f+rRand.nextFloat()*0.05f-0.025f);
		}
		if (mSubordinate[1].getX() > 1.2f) {
			Random rRand = MyGlobal.rand;
			mSubordinate[1].setX(-1.2f-rRand.nextFloat()*0.5f);
			mSubordinate[1].setY(0.95f+rRand.nextFloat()*0.05f-0.025f);
		}
		
		
		// switch the walking animation frame every 100 ms
		if (System.currentTimeMillis() - mSubordinateBaseTime > 100) {
			// The first walker alternates frames 0 and 1, the second 3 and 2.
			if (mSubordinate[0].getIndex() == 0) {
				mSubordinate[0].setIndex(1);
			}
			else {
				mSubordinate[0].setIndex(0);
			}
			
			if (mSubordinate[1].getIndex() == 3) {
				mSubordinate[1].setIndex(2);
			}
			else {
				mSubordinate[1].setIndex(3);
			}
			
			mSubordinateBaseTime = System.currentTimeMillis();
		}
	}
}
