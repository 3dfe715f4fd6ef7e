/*
 * Drives the stream of papers the player stamps. A paper rests for mPaperDuring ms, then slides
 * left 0.2 per update. When it passes x = -1.5 it is judged by one rule: texture 0 with exactly
 * mCorrectKosuu items must be approved, and anything else must not. The next paper's texture and
 * count are drawn one step ahead, as the Sec values, and moved up when the current paper is
 * judged. resetPaperInfo must follow setMaxKosuu, because it draws the correct count from
 * mMaxKosuu.
 */
package com.lannodex.hanko;

import java.util.Random;

public class PaperManager{
	// 紙の内容テクスチャの総数
	public static final int ALL_TEXTURE_INDEX = 24;
	
	public PaperObject mPaper;			
	public Object mMountPaper;
	private boolean mIsMove;
	private long mShowBaseTime;

	private int mTopTextureIndex;		// 全てのTextureIndexをもつ定数の番号情報
	private int mSecTextureIndex;		// 全てのTextureIndexをもつ定数の番号情報
	
	private int mMaxKosuu;
	private int mCorrectKosuu;
	private boolean mIsFirstPage;
	
	private int mNotCorrectCounter;
	private int mPoint;
	private long mPaperDuring;
	
	public PaperManager(float gamenHeightRev) {
		mPaper = new PaperObject(gamenHeightRev);
		mMountPaper = new Object(.0f, -0.4f, 2.2f);
		
		mIsMove = true;
		mShowBaseTime = System.currentTimeMillis();
		
		mTopTextureIndex = 0;
		mSecTextureIndex = 0;
		mMaxKosuu = 1;
		mCorrectKosuu = 1;
		mIsFirstPage = true;
		
		mNotCorrectCounter = 0;
		mPoint = 0;
		mPaperDuring = 1000;
	}
	
	/**
	 * Returns the running miss count. Each release shortens the rest by 1 ms while it is above
	 * 600, so easy goes from 1000 to 600 after 400 papers. Sliding from 0 to -1.5 takes 8 updates,
	 * since 7 steps only reach -1.4.
	 */
	public int updatePaper() {
		if (!mIsMove){
			if (System.currentTimeMillis() - mShowBaseTime > mPaperDuring) {
				mIsMove = true;
				
				if (mPaperDuring > 600)
					mPaperDuring -= 1;
			}
		}
		else if (mIsMove) {
			// 左へ移動して
			mPaper.addPaperX(-0.2f);
			// もし、スクリーンの外に出たなら
			if (mPaper.getX() <= -1.5f) {
				// もし最初のページなら
				if (mIsFirstPage) {
					// The first paper to leave the screen is never scored; it only clears the
					// flag.
					mIsFirstPage = false;
				}
				// もし正解の内容（テクスチャ0かつ正しい個数）なら
				else if(mTopTextureIndex == 0 && mCorrectKosuu == mPaper.getContentKosuu()) {
					// 且つ、承認しなかったなら
					if (mPaper.getIsApproval() == false) {
						// 間違いカウンターを増やす
						mNotCorrectCounter++;
						// バイブ~っと
						MyGlobal.mainActivity.vibrate(200);
					}
					else {	// 正しいのでカウンターをアップ
						// 正解数を増やす
						mPoint ++;
					}
				}
				// 正解以外の内容なら
				else {
					// 且つ、承認したなら
					if (mPaper.getIsApproval() == true) {
						// 間違いカウンターを増やす
						mNotCorrectCounter++;
						// バイブ~っと
						MyGlobal.mainActivity.vibrate(200);
					}
					else {	// 正しいのでカウンターをアップ
						// 正解数を増やす
						mPoint ++;
					}
				}
				
				// 初期状態にして
				mPaper.setIsApproval(false);
				// セカンドのTextureを繰り上げ
				mTopTextureIndex = mSecTextureIndex;
				// セカンドの個数を繰り上げ
				mPaper.setContentKosuuFromSec();
				
				// 共有の乱数を使って
				Random rRand = MyGlobal.rand;
				
				// セカンドのtextureIndexを取得して
				int secTextureIndex = rRand.nextInt(ALL_TEXTURE_INDEX);
				// セカンドの個数を取得して
				int secTextureKosuu = rRand.nextInt(mMaxKosuu) + 1;
				
				// 75%の確率でテクスチャ0にする
				if (rRand.nextInt(4) <= 2) {
					// nextInt(4) ≤ 2 holds 3 times in 4 and nextInt(3) ≤ 1 holds 2 times in 3, so
					// an exactly correct paper comes at least 3/4 × 2/3 = 1/2 of the time.
					secTextureIndex = 0;
					
					// さらに2/3の確率で個数まできっかり当たりに設定
					if (rRand.nextInt(3) <= 1) {
						secTextureKosuu = mCorrectKosuu;
					}
				}
				
				// The current paper's count was already taken from the old Sec value above, so
				// overwriting it here does not affect the paper just judged.
				mSecTextureIndex = secTextureIndex;	// セカンドの番号を設定
				mPaper.setSecContentKosuu(secTextureKosuu);	// セカンドの個数を設定
				
				// 位置を初期化して
				mPaper.setPaperX(0f);
				// 時刻を記録する
				mShowBaseTime = System.currentTimeMillis();
				// もう動かない
				mIsMove = false;
			}
		}
		
		return mNotCorrectCounter;
	}
	
	
	// 表示開始時刻をリセット
	public void resetShowBaseTime(){
		mShowBaseTime = System.currentTimeMillis();
	}
	
	public int getTopTextureIndex() {
		return mTopTextureIndex;
	}
	
	public int getSecTextureIndex() {
		return mSecTextureIndex;
	}
	
	public int getNotCorrectCounter() {
		return mNotCorrectCounter;
	}
	
	public boolean getIsFirstPage() {
		return mIsFirstPage;
	}
	
	public boolean getIsApproval() {
		return mPaper.getIsApproval();
	}
	
	public void setIsApproval(boolean b, boolean soundon) {
		// もし、動いていないなら
		if (!mIsMove) {
			// Stamps are accepted only while the paper is resting; each new paper starts with
			// approval false.
			mPaper.setIsApproval(b);
			
			// もし、ゲーム音があるなら
			if (soundon) {
				// 判子押す音
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.HANKO], 1, 1, 0, 0, 1);
			}
		}
	}

	public long getPaperDuring() {
		return mPaperDuring;
	}

	public void setPaperDuring(long during) {
		mPaperDuring = during;
	}

	public void setMaxKosuu(int kosuu) {
		mMaxKosuu = kosuu;
	}
	
	public int getPoint(){
		return mPoint;
	}
	
	public int getCorrectKosuu(){
		return mCorrectKosuu;
	}
	
	public int getOrderNumber(){
		// The 1-based number of the current paper: after 3 points and 1 miss it is 5.
		return mNotCorrectCounter + mPoint + 1;
	}

	public void addShowBaseTime(long addtime) {
		mShowBaseTime += addtime;
	}
	
	/**
	 * The stage starts resting, with approval true and mIsFirstPage set, so the first paper scores
	 * neither a point nor a miss. The correct count for the whole stage is drawn here, from 1 to
	 * mMaxKosuu.
	 */
	public void resetPaperInfo() {
		mIsFirstPage = true;
		mNotCorrectCounter = 0;
		mPoint = 0;
		mIsMove = false;
		mPaper.setIsApproval(true);
		
		mTopTextureIndex = 0;
		mSecTextureIndex = 0;
		
		Random rRand = MyGlobal.rand;
		mCorrectKosuu = rRand.nextInt(mMaxKosuu) + 1;
		mPaper.setSecContentKosuu(mCorrectKosuu);
	}
}
