/*
 * Keeps the in-game phase and the moment it began, and moves through the timed phases when its
 * calc methods are polled. READY goes to GO after 3000 ms, GO to GAME after 500 ms, LASTCOMMENT to
 * FLASH_QUAKE after 300 ms, FLASH_QUAKE to PRE_GAMEOVER after 2650 ms, and PRE_GAMEOVER to
 * GAMEOVER_FIN after 1000 ms. Every transition restarts mStateBaseTime, so each phase is timed
 * from its own start. The calc methods never check the current state, so the caller must call the
 * one that matches it.
 */
package com.lannodex.hanko;

public class GameStateManager {
	public static final int GAME_READY = 0;			//準備
	public static final int GAME_GO = 1;			//スタート
	public static final int GAME_GAME = 2;			//ゲーム
	public static final int GAME_LASTCOMMENT = 3;	//残り時間わずかの号令
	public static final int GAME_FLASH_QUAKE = 4;	//フラッシュ＆クエイク演出中
	public static final int GAME_PRE_GAMEOVER = 5;	//フラッシュ＆クエイク→ゲームオーバー準備
	public static final int GAME_GAMEOVER_FIN = 6;	//ゲームオーバー終了
	
	private int mState = GAME_READY;
	private long mStateBaseTime = System.currentTimeMillis();
	
	public void setGameState(int state){
		mState = state;
	}
	
	public void setStateBaseTime(){
		mStateBaseTime = System.currentTimeMillis();
	}
	
	public int getGameState(){
		return mState;
	}
	
	public long getStateBaseTime(){
		return mStateBaseTime;
	}
	
	/**
	 * Past 1000 ms, this plays READY on every call where isPlayReady and soundon are both true,
	 * and returns true only when it played. Past 3000 ms it also switches to GO and plays GO, so a
	 * single call can play both sounds.
	 */
	public boolean calcStageReadyTime(boolean soundon, boolean isPlayReady){
		boolean isPlay = false;
		if(System.currentTimeMillis() - mStateBaseTime > 1000){
			if(isPlayReady){
				if(soundon){
					MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.READY], 0.8f, 0.8f, 0, 0, 1.0f);
					isPlay = true;
				}
			}
		}
		if(System.currentTimeMillis() - mStateBaseTime > 3000){
			mStateBaseTime = System.currentTimeMillis();
			mState = GAME_GO;	//状態遷移
			if(soundon){
				MyGlobal.mainActivity.mSePlayer.play(MyGlobal.mainActivity.mSound[MainActivity.GO], 0.8f, 0.8f, 0, 0, 1.0f);
			}
		}
		return isPlay;
	}
	
	public void calcStageGoTime(){
		if(System.currentTimeMillis() - mStateBaseTime > 500){
			mStateBaseTime = System.currentTimeMillis();
			mState = GAME_GAME;	//状態遷移
		}
	}
	
	public void calcStageLastCommentTime(){
		if(System.currentTimeMillis() - mStateBaseTime > 300){
			mStateBaseTime = System.currentTimeMillis();
			mState = GAME_FLASH_QUAKE;	//状態遷移
		}
	}
	
	public boolean calcStageFlashQuakeTime(){
		boolean isPreGameOver = false;
		if(System.currentTimeMillis() - mStateBaseTime > 2650){
			mStateBaseTime = System.currentTimeMillis();
			mState = GAME_PRE_GAMEOVER;
			isPreGameOver = true;
		}
		return isPreGameOver;
	}
	
	public boolean calcStagePreGameOverTime(){
		boolean isGameOverFin = false;
		if(System.currentTimeMillis() - mStateBaseTime > 1000){
			mStateBaseTime = System.currentTimeMillis();
			mState = GAME_GAMEOVER_FIN;
			isGameOverFin = true;
		}
		return isGameOverFin;
	}
	
	/**
	 * Moves the base time forward, which delays the next timed transition by addtime ms; for
	 * example, adding 2000 to a phase that began 2500 ms ago leaves 500 ms elapsed.
	 */
	public void addStateBaseTime(long addtime){
		mStateBaseTime += addtime;
	}
	
	public void resetStateInfo(int state){
		mState = state;
		mStateBaseTime = System.currentTimeMillis();
	}
	
}
