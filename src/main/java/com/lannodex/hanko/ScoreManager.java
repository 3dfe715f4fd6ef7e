/*
 * Keeps one best score per difficulty in a two-slot array. checkAndSetBestScore raises the stored
 * best when it is beaten and writes it to that difficulty's score file. Then, if the best is above
 * 0, it posts a ranking upload through mRankingHandler.
 */
package com.lannodex.hanko;

import android.os.Handler;

public class ScoreManager {
	// ベストスコア
	private int[] mBestScore;
	private Handler mRankingHandler = new Handler();

	public ScoreManager() {
		mBestScore = new int[2];
		// ベストスコア
		for (int i = 0; i < 2; i++) {
			mBestScore[i] = 0;
		}
	}
	
	/**
	 * The index is the difficulty, EASY or HARD. Any other index throws.
	 */
	public void setBestScore(int index, int bestscore) {
		mBestScore[index] = bestscore;
	}
	
	public int getBestScore(int index) {
		return mBestScore[index];
	}
	
	/**
	 * The upload runs even when the best was not beaten, so a best of 50 is sent again after a
	 * game scoring 20, and a best of 0 sends nothing. The posted Runnable reads the array when it
	 * runs, so it sends whatever is stored at that moment.
	 */
	public void checkAndSetBestScore(int index, int thisScore) {
		// もし最高得点を上回ったなら
		if (thisScore > mBestScore[index]) {
			// ベストスコア更新
			mBestScore[index] = thisScore;
			// ベストスコア記録
			switch (index) {
			case DifficultyManager.EASY:
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.EASY_SCORE_FILENAME, mBestScore[index] + "");
				break;
			case DifficultyManager.HARD:
				MyGlobal.mainActivity.WriteDataToFile(MyManageThread.HARD_SCORE_FILENAME, mBestScore[index] + "");
				break;
			default:
				break;
			}
		}
		// ベストスコアが0を上回ったなら
		// 無駄なランキング更新処理を行わないため
		if (mBestScore[index] > 0) {

			switch (index) {
			case DifficultyManager.EASY:
				mRankingHandler.post(new Runnable() {

					@Override
					public void run() {
						// メインUIスレッドでする処理内容
						
						
						MyGlobal.mainActivity.sendScoreBoardEasy(mBestScore[DifficultyManager.EASY]);
					}});
				break;
			case DifficultyManager.HARD:
				mRankingHandler.post(new Runnable() {

					@Override
					public void run() {
						// メインUIスレッドでする処理内容
						
						
						MyGlobal.mainActivity.sendScoreBoardHard(mBestScore[DifficultyManager.HARD]);
					}});
				break;
			default:
				break;
			}
		}
	}
}
