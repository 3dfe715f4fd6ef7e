/*
 * Drives one round of the game by owning the background, paper, hand, flash, state, comment,
 * difficulty, score and game-over dialog managers. updateGame steps them once per frame and
 * touchDownStageGame routes touches, both choosing their work from the state held in
 * GameStateManager. Quake offsets and the comment scale are kept here and exposed through getters.
 * Calls that show ads or score boards on the main activity are posted through a Handler, so they
 * run on the thread that constructed this manager.
 */
package com.lannodex.hanko;

import android.os.Handler;

import java.util.Random;

public class GameManager {
	private Handler mAdvHandler;
	public GameBgManager mMyGameBg;
	public PaperManager mMyPaper;
	public HandManager mMyHand;
	public FlashManager mMyFlash;
	public GameStateManager mMyState;
	public JudgeCommentManager mMyJudgeComment;
	public DifficultyManager mMyDifficulty;
	private ScoreManager mMyScore;
	public GameOverDialog mGameOverDialog;
	
	private float mQuakeDeltaX;
	private float mQuakeDeltaY;
	private long mQuakeBaseTime;
	
	private float mCommentWHRev;
	private long mCommentBaseTime;
	
	public IsShowObject mReadyString;
	private long mReadyBaseTime;
	private boolean mIsPlayReady;
	
	public GameManager(float gamenHeightRev) {
		mAdvHandler = new Handler();
		mMyGameBg = new GameBgManager();
		mMyPaper = new PaperManager(gamenHeightRev);
		// The paper is built first because the hand needs the hanko's Y position from it.
		mMyHand = new HandManager(gamenHeightRev, mMyPaper.mPaper.mHanko.getY());
		mMyFlash = new FlashManager(gamenHeightRev);
		mMyState = new GameStateManager();
		mMyJudgeComment = new JudgeCommentManager(gamenHeightRev);
		mMyDifficulty = new DifficultyManager();
		mMyScore = new ScoreManager();
		mGameOverDialog = new GameOverDialog();
		
		mQuakeDeltaX = 0.0f;
		mQuakeDeltaY = 0.0f;
		mQuakeBaseTime = System.currentTimeMillis();
		
		// 1.0 is the normal comment scale; only the quake stage toggles it to 1.3.
		mCommentWHRev = 1.0f;
		mCommentBaseTime = System.currentTimeMillis();
		
		mReadyString = new IsShowObject(0.0f, 0.8f, 2.2f, 0.55f, false);
		mReadyBaseTime = System.currentTimeMillis();
		mIsPlayReady = true;
	}
	
	public void updateGame(boolean soundon) {
		// The state is read once, so each if below tests the same value and at most one stage runs
		// per call, even when a stage changes the state.
		int state = mMyState.getGameState();
		
		mMyGameBg.updateSubordinate();
		
		// ready: blink the ready string
		if (state == GameStateManager.GAME_READY) {
			if (System.currentTimeMillis() - mReadyBaseTime >= 500) {
				if (mReadyString.getIsShow()) {
					mReadyString.setIsShow(false);
				}
				else {
					mReadyString.setIsShow(true);
				}
			
				mReadyBaseTime = System.currentTimeMillis();
			}
			
			// The flag passed in is cleared once this call returns true, and resetStageGameInfo
			// raises it again for the next round.
			if (mMyState.calcStageReadyTime(soundon, mIsPlayReady)) {
				mIsPlayReady = false;
			}
		}
		
		// go
		if (state == GameStateManager.GAME_GO) {
			mMyState.calcStageGoTime();
			// Restarting the paper's show timer on every frame of this stage makes the paper
			// timing start when the go stage ends.
			mMyPaper.resetShowBaseTime();
		}
		
		// game
		if (state == GameStateManager.GAME_GAME) {
			boolean approval = mMyHand.updateAutoHand();
			if (approval) {
				mMyPaper.setIsApproval(true, soundon);
			}
	
			int touchHankoState = mMyPaper.updatePaper();
			// When updatePaper returns 3 or more, the game ends; the best score is checked once
			// here before the state leaves play.
			if (touchHankoState >= 3) {
				// three mistakes: show the last comment and end the game
				mMyJudgeComment.setNotCorrectCounter(3);
				mMyJudgeComment.mHukidashi.setIsShow(true);
				
				mMyState.setGameState(GameStateManager.GAME_LASTCOMMENT);
				mMyState.setStateBaseTime();
				
				mMyScore.checkAndSetBestScore(mMyDifficulty.getDifficulty(), mMyPaper.getPoint());
				
				if (soundon) {
					MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.GAMEOVER], 0.5f, 0.5f, 0, 0, 1.0f);
				}
			}
			else {
				// A rise in the paper's miss count shows the speech bubble with a fresh timer;
				// otherwise the comment manager times its current display.
				if (mMyPaper.getNotCorrectCounter() > mMyJudgeComment.getNotCorrectCounter()) {
					mMyJudgeComment.setNotCorrectCounter(mMyPaper.getNotCorrectCounter());
					mMyJudgeComment.mHukidashi.setIsShow(true);
					mMyJudgeComment.resetShowBaseTime();
				}
				else {
					mMyJudgeComment.calcShowTime();
				}
			}
		}
		
		// last comment
		if (state == GameStateManager.GAME_LASTCOMMENT) {
			mMyState.calcStageLastCommentTime();
		}
		
		// screen quake and flash
		if (state == GameStateManager.GAME_FLASH_QUAKE) {
			// A new random offset is drawn every 70 ms or more, with x in -0.1 to 0.1 and y in
			// -0.2 to 0.2; for example, nextFloat 0.75 gives x 0.05.
			if (System.currentTimeMillis() - mQuakeBaseTime > 70) {
				Random rRand = MyGlobal.rand;
				mQuakeDeltaX = rRand.nextFloat()*0.2f-0.1f;
				mQuakeDeltaY = rRand.nextFloat()*0.4f-0.2f;
				
				mQuakeBaseTime = System.currentTimeMillis();
			}
			
			if (System.currentTimeMillis() - mCommentBaseTime > 150) {
				// Exact float equality works here because this class only ever stores the literals
				// 1.0f and 1.3f in this field.
				if (mCommentWHRev == 1.0f) {
					mCommentWHRev = 1.3f;
				}
				else if (mCommentWHRev == 1.3f) {
					mCommentWHRev = 1.0f;
				}

				mCommentBaseTime = System.currentTimeMillis();
			}
			
			mMyFlash.setFlashOn(true);
			
			// When the stage time is up, offsets and scale return to neutral, so later frames read
			// zero offsets and scale 1.0.
			if (mMyState.calcStageFlashQuakeTime()) {
				mQuakeDeltaX = 0.0f;
				mQuakeDeltaY = 0.0f;
				mCommentWHRev = 1.0f;
				// This runs after checkAndSetBestScore in play, so a new best score equals the
				// current point.
				if (isNewBestScore()) {
					mGameOverDialog.setTenmetuStartInfo();
				}
			}
		}
		
		// before GameOver: show the ads once the wait is over
		if (state == GameStateManager.GAME_PRE_GAMEOVER) {
			// Ads are shown only in calls where the pre-game-over wait reports it has ended.
			if (mMyState.calcStagePreGameOverTime()) {
				mAdvHandler.post(new Runnable() 
				{
					public void run()
					{
						MyGlobal.mainActivity.showAdmobView();
						MyGlobal.mainActivity.showIconView();
					}
				});	
			}
		}
		
		//GameOver
		if (state == GameStateManager.GAME_GAMEOVER_FIN) {
			mGameOverDialog.updateTenmetu();
		}
	}
	
	public int touchDownStageGame(float glX, float glY, boolean soundon) {
		// the next mode: stay in the game, or go to the title
		int nextMode = ModeManager.MODE_GAME;
		int state = mMyState.getGameState();
		
		if (state == GameStateManager.GAME_GAME) {
			mMyHand.judgeTouchHand(glX, glY, mMyPaper.mPaper.mHanko.getY(), mMyPaper.getIsFirstPage());
		}
		
		else if (state == GameStateManager.GAME_GAMEOVER_FIN) {
			// Buttons are tested in the order retry, title, ranking, app, and the else-if chain
			// means only the first hit is handled.
			if (mGameOverDialog.judgeTouchRetryButton(glX, glY, soundon)) {
				// Retry resets every sub-manager back to GAME_READY and hides the ads, while the
				// mode stays MODE_GAME.
				resetStageGameInfo();
				hideAds();
			}
			else if (mGameOverDialog.judgeTouchToTitleButton(glX, glY, soundon)) {
				resetToTitle();
				nextMode = ModeManager.MODE_TITLE;
			}
			else if (mGameOverDialog.judgeTouchRankingButton(glX, glY, soundon)) {
				// The board follows the difficulty just played.
				if (mMyDifficulty.getDifficulty() == DifficultyManager.EASY) {
					mAdvHandler.post(new Runnable() 
					{
						public void run()
						{
							MyGlobal.mainActivity.showScoreBoardEasy();
						}
						
					});
				}
				else {
					mAdvHandler.post(new Runnable() 
					{
						public void run()
						{
							MyGlobal.mainActivity.showScoreBoardHard();
						}
						
					});
				}
			}
			else if (mGameOverDialog.judgeTouchAppliButton(glX, glY, soundon)) {
				mAdvHandler.post(new Runnable() 
				{
					public void run()
					{
						MyGlobal.mainActivity.showFullScreenAd();
					}
				});
			}
		}
		return nextMode;
	}
	
	private void setStageInfo() {
	}
	
	/**
	 * True only when this round's points equal the stored best for the current difficulty and are
	 * above 0, so a round scoring 0 never counts.
	 */
	public boolean isNewBestScore() {
		boolean isNew = false;
		int thisPoint = mMyPaper.getPoint();
		if (getBestScore() == thisPoint && thisPoint > 0) {
			isNew = true;
		}
		return isNew;
	}
	
	public int getBestScore() {
		return mMyScore.getBestScore(mMyDifficulty.getDifficulty());
	}
	
	/**
	 * index takes a difficulty value, EASY or HARD, as setBestScore(int, int) does.
	 */
	public int getBestScore(int index) {
		return mMyScore.getBestScore(index);
	}
		
	public int getGameState() {
		return mMyState.getGameState();
	}
	
	public void setBestScore(int bestscore) {
		mMyScore.setBestScore(mMyDifficulty.getDifficulty(), bestscore);
	}
	
	public void setBestScore(int index, int bestscore) {
		mMyScore.setBestScore(index, bestscore);
	}
	
	public float getQuakeDeltaX() {
		return mQuakeDeltaX;
	}
	
	public float getQuakeDeltaY() {
		return mQuakeDeltaY;
	}
	
	public float getCommentWHRev() {
		return mCommentWHRev;
	}
	
	public void resetStageGameInfo() {
		mIsPlayReady = true;
		mMyHand.resetHandInfo();
		mMyPaper.resetPaperInfo();
		mMyJudgeComment.resetNotCorrectCounter();
		mMyFlash.resetFlashInfo();
		mMyState.resetStateInfo(GameStateManager.GAME_READY);
		mGameOverDialog.resetDialogInfo();
	}
	
	/**
	 * Returning to the title resets only the flash and the dialog; the rest of the round is reset
	 * by resetStageGameInfo.
	 */
	private void resetToTitle() {
		mMyFlash.resetFlashInfo();
		mGameOverDialog.resetDialogInfo();
	}
	
	/**
	 * Forwards to the paper so its show timer is shifted by the given span.
	 */
	public void addLimitBaseTime(long addtime) {
		mMyPaper.addShowBaseTime(addtime);
	}
	
	/**
	 * Posting through the Handler keeps these activity calls on the Handler's thread rather than
	 * the caller's.
	 */
	public void showAds() {
		mAdvHandler.post(new Runnable() 
		{
			public void run()
			{
				MyGlobal.mainActivity.showAdmobView();
				MyGlobal.mainActivity.showIconView();
			}
		});	
	}
	
	public void hideAds() {
		mAdvHandler.post(new Runnable() 
		{
			public void run()
			{
				MyGlobal.mainActivity.hideAdmobView();
				MyGlobal.mainActivity.hideIconView();
			}
		});	
	}
}
