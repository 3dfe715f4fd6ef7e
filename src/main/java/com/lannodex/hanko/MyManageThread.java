/*
 * Runs the game loop on its own thread and routes input between the title, game, best score, help
 * and story screens, each built in the constructor from the screen ratio. run() wakes every 10 ms
 * and calls update() once for every whole 17 ms that has passed. update() advances the door, and
 * when updateDoor returns true it makes ModeManager's pending mode the current one. Touch handlers
 * map pixels into a space set by setSurfaceInfo, test the current screen's buttons, then queue the
 * next mode and start a door close. Pause, resume and back-key calls share mIsActive,
 * mIsShowPauseDialog and mStopTime, and UI work is posted through mHandler.
 */
package com.lannodex.hanko;

import android.os.Handler;
import android.util.Log;

//
// ゲーム全体を管理するクラス
//
public class MyManageThread extends Thread{
	/**
	 * Sleep between loop wake-ups in run(); it is shorter than the 17 ms update step, so elapsed
	 * time is checked more than once per step.
	 */
	public static final long UPDATE_DURING = 10;
	

	public static final int SHOW_START_DURING = 3000;
	public static final int COUNT_DURING = 4000;
	public static final String SOUND_FILENAME = "sound.txt";
	public static final String LANG_FILENAME = "lang.txt";
	public static final String EASY_SCORE_FILENAME = "easyscore.txt";
	public static final String HARD_SCORE_FILENAME = "hardscore.txt";
	public static final int ANSWER_COUNTDURING = 11*1000;
	/**
	 * Text stored in the sound and language files; ReadSoundFile and ReadLangFile compare only
	 * against TRUE, so any other stored text counts as off.
	 */
	public static final String TRUE = "1";
	public static final String FALSE = "0";

	/**
	 * setSurfaceInfo fixes the touch-space width at this value, so x spans -1 to 1 at any
	 * resolution, and scales the height by the aspect ratio.
	 */
	public static final float TOUCH_WIDTH_BASE = 2.0f;	// 画面の解像度に関係なく
	/**
	 * Touch-space size; for a 1080×1920 surface mTouchWidth is 2 and mTouchHeight is 2 / 1080 ×
	 * 1920 ≈ 3.556.
	 */
	private static float mTouchWidth, mTouchHeight;
	/**
	 * Surface size in pixels; the touch mappings divide by these, so setSurfaceInfo must run
	 * before the first touch event.
	 */
	private static float mWidth, mHeight;					// 画面の解像度

	public static final float GALLAXY_HEIGHT = 3.5555556f;		// 画面比率
	
	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * posted Runnables run there and not on this loop thread.
	 */
	private Handler mHandler = new Handler();
	
    // タイトル画面のクラス
    public TitleManager mMyTitle;
    // ゲームのクラス
    public GameManager mMyGame;
    // ベストスコア画面のクラス
    public BestScoreManager mMyBestScore;
    // ヘルプ画面のクラス
    public HelpManager mMyHelp;
    // ストーリー画面のクラス
    public StoryManager mMyStory;
    // 各種類の画面を持つクラス
    public ModeManager mMyMode;
    // 扉
    public DoorManager mMyDoor;
    // フレームレートを一定にするためのクラス
	public FPSManager mFpsManager;

    // 画面比率
	private float mGamenHeightRev;
	// 更新スレッドがアクティブか（ = 実行中か）
	private boolean mIsActive;

	// ゲームの中で一時停止ダイアログを表示しているか
	private boolean mIsShowPauseDialog;
	// 数値用
	public int mNum;
	// 時間計測用で止めた時間
	private long mStopTime;
	
	public float getGamenHeightRev(){
		return mGamenHeightRev;
	}
	
	/**
	 * mIsActive starts false, so after start() the loop idles until resumeGameThread, restartGame,
	 * resetGameInfo, moveTitle or setIsActive turns it on.
	 */
	public MyManageThread(float rev) {
		// ゲームに最初すべき処理
		// Mainで呼ばれる
		mGamenHeightRev = rev;

		// FPS管理
		mFpsManager = new FPSManager();
		
		// ゲームに必要なクラス情報を構築
		mMyTitle = new TitleManager(rev);
		mMyGame = new GameManager(rev);
		mMyBestScore = new BestScoreManager(rev);
		mMyHelp = new HelpManager(rev);
		mMyStory = new StoryManager(rev);
		mMyMode = new ModeManager();
		mMyDoor = new DoorManager(rev);
		mIsShowPauseDialog = false;				// ゲームのポーズダイアログは無し
		
		mNum = 0;
		
		mStopTime = 0;
	}

	/**
	 * Advances one 17 ms tick. When the door reports it should switch, the small hanko on every
	 * screen is hidden and the pending mode becomes current. Entering the game mode resets the game
	 * state's base time.
	 */
	private void update() {
		// 更新処理
		int tmpMode = mMyMode.getMode();
		
		// 扉の更新　もし次に行くモードに変更するなら・・・
		if (mMyDoor.updateDoor(mMyMode.getNextMode())) {
			// 小さい判子を消して
			mMyTitle.mSmallHanko.setIsShow(false);
			mMyBestScore.mSmallHanko.setIsShow(false);
			mMyHelp.mSmallHanko.setIsShow(false);
			mMyStory.mSmallHanko.setIsShow(false);
			// Story position info is reset on every mode switch, not only when leaving the story
			// screen.
			mMyStory.resetPosXInfo();
			mMyGame.mGameOverDialog.mSmallHanko.setIsShow(false);
			
			mMyMode.setNextModeToMode();
			
			// Only entering the game resets its state base time, so game timing starts at the mode
			// switch and not at the button touch.
			if (mMyMode.getMode() == ModeManager.MODE_GAME) {
				mMyGame.mMyState.setStateBaseTime();
			}
		}
		
		// タイトルなら一定間隔で星を作る
		if (tmpMode == ModeManager.MODE_TITLE || tmpMode == ModeManager.MODE_BESTSCORE
				|| tmpMode == ModeManager.MODE_HELP || tmpMode == ModeManager.MODE_STORY) {
			// tmpMode was read before the door check, so on the tick the mode switches these
			// per-mode updates still run for the old mode; the new mode is first updated on the
			// next tick.
			mMyTitle.updateStars();
		}
		
		// ゲームなら
		if (tmpMode == ModeManager.MODE_GAME) {
			// ゲームの更新
			mMyGame.updateGame(mMyTitle.getSoundOn());
		}
		
		// ストーリーモードなら
		if (tmpMode == ModeManager.MODE_STORY) {
			// 次の文章データを更新
			mMyStory.updateNextString();
			mMyStory.updateAfterDeltaX();
		}
	}

	@Override
	public void run() {
		// 時間計測用
		long update_pre = System.currentTimeMillis();

		// Accumulator loop: leftover time under 17 ms is carried over by moving update_pre back,
		// so for diff = 40 update() runs twice and update_pre becomes now − 6, keeping the average
		// rate steady.
		while (true) {
			try {
				sleep(UPDATE_DURING);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// 非アクティブなら処理しない
			if (!mIsActive) {
				// Resetting the base while inactive prevents a burst of catch-up updates on
				// resume; a 5000 ms pause would otherwise replay about 294 ticks at once.
				update_pre = System.currentTimeMillis();
				continue;
			}

			// 今の時間とで差を比較して更新処理
			long update_now = System.currentTimeMillis();
			long diff = update_now - update_pre;

			// 経過時間に応じて17ミリ秒ごとに更新。これで更新間隔が一定
			while (diff >= 17) {
				diff -= 17;
				// 更新処理
				update();
			}
			update_pre = update_now - diff; 
		}
	}
	
	// 再開したとき
	public void resumeGameThread() {
		// ファイルからスコアを読み出し
		ReadBestScoreFile();
		
		// ファイルから音声情報を読み出し
		ReadSoundFile();
		
		// ファイルから言語情報を読み出し
		ReadLangFile();
		
		// もしポーズ画面を出していないなら
		if (mIsShowPauseDialog == false) {
			// ゲーム再開
			restartGame();
			
			// アクティブに戻す
			mIsActive = true;
		}
	}

	// ゲームの更新を一時停止する
	public void pauseGameThread() {
		// 更新停止
		mIsActive = false;
		
		// 今のモード
		int tmpMode = mMyMode.getMode();
		
		// もしポーズ画面を出していないなら
		if (mIsShowPauseDialog == false) {
			
			// ゲーム中なら
			if (tmpMode == ModeManager.MODE_GAME && mMyGame.mMyState.getGameState() != GameStateManager.GAME_GAMEOVER_FIN) {
				
				// 時刻を記録して
				mStopTime = System.currentTimeMillis();
				
				// ポーズ画面表示と記録
				mIsShowPauseDialog = true;
				
				// メインUIスレッドからしか動かせないので
				mHandler.post(new Runnable() {

					// Reached only in game mode before GAME_GAMEOVER_FIN when no pause dialog is
					// already up; mStopTime is recorded first so restartGame can later add the
					// paused span to the game's deadlines.
					@Override
					public void run() {
						// メインUIスレッドでする処理内容
						
						// ポーズ画面を出す
						// 再開とトップに戻る用
						MyGlobal.mainActivity.showPauseDialog();
					}});
			}
			// タイトルとかなら
			else {
				// ポーズ画面を出さない
				mIsShowPauseDialog = false;
			}
		}
	}

	/**
	 * Acts only while getIsDoorNotUpdate is true, so taps during a door transition do nothing. On
	 * 1080×1920, (540, 0) maps to x = 0, y ≈ +1.778 (top centre) and (1080, 1920) to x = 1, y ≈
	 * −1.778. The title checks are separate ifs, so every button test runs on each tap.
	 */
	public void touchdown(float px, float py) {
		// 頂点座標系に変換(x,yともに-1〜1になる)
		float x = (px / mWidth * mTouchWidth) - (mTouchWidth / 2);
		float y = (py / mHeight * -1 * mTouchHeight) + (mTouchHeight / 2);
		
		// モード情報
		int tmpMode = mMyMode.getMode();	
		
		boolean soundon = mMyTitle.getSoundOn();
		
		// もし、扉が閉まりきっていたなら処理する
		boolean isDoorNotUpdate = mMyDoor.getIsDoorNotUpdate();
		
		if (isDoorNotUpdate) {

			// もし、タイトル画面なら
			if (tmpMode == ModeManager.MODE_TITLE) {
				// サウンドボタンのタッチを判定
				mMyTitle.judgeTouchSoundButton(x, y);
	
				// 言語に関する2つのボタンタッチを判定
				mMyTitle.judgeTouchLangButton(x, y);

				// かんたんボタンタッチしたなら
				if (mMyTitle.judgeTouchEasyButton(x, y) == true) {
					// 難易度と紙の表示時間・個数を設定
					mMyGame.mMyDifficulty.setDifficulty(DifficultyManager.EASY);
					// Easy: each paper rests 1000 ms, and with a maximum of 1 PaperManager draws
					// every item count as nextInt(1) + 1 = 1.
					mMyGame.mMyPaper.setPaperDuring(1000);
					mMyGame.mMyPaper.setMaxKosuu(1);
					
					// ゲーム情報の初期化
					mMyGame.resetStageGameInfo();
					
					// ゲーム画面に移動
					mMyMode.setNextMode(ModeManager.MODE_GAME);
			
					// 扉を閉める
					mMyDoor.setCloseDuring(3000);
					// The game gets a 3000 ms door close and the other screens 500 ms; the mode
					// itself changes later, when update() sees updateDoor return true.
					mMyDoor.setStateClose();
					
					// 広告隠す
					hideAds();
				}
				// むずかしいボタンタッチしたなら
				if (mMyTitle.judgeTouchHardButton(x, y) == true) {
					// 難易度と紙の表示時間・個数を設定
					mMyGame.mMyDifficulty.setDifficulty(DifficultyManager.HARD);
					// Hard: counts range from 1 to 3, and because PaperManager only shortens the
					// rest time while it is above 600, this 600 ms pace stays fixed.
					mMyGame.mMyPaper.setPaperDuring(600);
					mMyGame.mMyPaper.setMaxKosuu(3);
					
					// ゲーム情報の初期化
					mMyGame.resetStageGameInfo();
					
					// ゲーム画面に移動
					mMyMode.setNextMode(ModeManager.MODE_GAME);
			
					// 扉を閉める
					mMyDoor.setCloseDuring(3000);
					mMyDoor.setStateClose();
					
					// 広告隠す
					hideAds();
				}
				// ベストスコアボタンタッチしたなら
				if (mMyTitle.judgeTouchBestScoreButton(x, y) == true) {
					mMyMode.setNextMode(ModeManager.MODE_BESTSCORE);
					// 扉を閉める
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
				// ヘルプボタンタッチしたなら
				if (mMyTitle.judgeTouchHelpButton(x, y) == true) {
					mMyMode.setNextMode(ModeManager.MODE_HELP);
					// 扉を閉める
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
				
				// The link, ad and policy buttons open activities or an ad without a mode change
				// or door close.
				if (mMyTitle.judgeTouchLinkButton(x, y) == true) {
					// リンク先を開く
					MyGlobal.mainActivity.startUriLinkActivity();
				}
				if (mMyTitle.judgeTouchStoryButton(x, y) == true) {
					mMyMode.setNextMode(ModeManager.MODE_STORY);
					// 扉を閉める
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
				if (mMyTitle.judgeTouchAppliButton(x, y) == true) {
					// 全画面広告を表示
					MyGlobal.mainActivity.showFullScreenAd();
				}
				if (mMyTitle.judgeTouchPolicyButton(x, y) == true) {
					// プライバシーポリシー表示
					MyGlobal.mainActivity.startPolicyLinkActivity();
				}
			}
			
			// ゲームモード
			if (tmpMode == ModeManager.MODE_GAME) {
				// タッチダウンを引数にゲームをすすませる
				int tmp = mMyGame.touchDownStageGame(x, y, soundon);
				
				// ゲームの更新中に「タイトルに戻るボタン」をタッチ
				if (tmp == ModeManager.MODE_TITLE) {
					// touchDownStageGame returns MODE_TITLE when its back-to-title button was hit;
					// any other value leaves the mode as it is here.
					mMyMode.setNextMode(ModeManager.MODE_TITLE);
					// 扉閉まる
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
			}
			
			// ベストスコアモード
			if (tmpMode == ModeManager.MODE_BESTSCORE) {
				// タイトルに戻るボタンタッチしたなら
				if (mMyBestScore.judgeTouchToTitleButton(x, y, soundon)) {
					mMyMode.setNextMode(ModeManager.MODE_TITLE);
					// 扉閉まる
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
				// かんたんランキングボタンタッチしたなら
				else if (mMyBestScore.judgeTouchEasyRankingButton(x, y, soundon) == true) {
		
					// The best-score buttons form an else-if chain, so one tap triggers at most
					// one of them; the scoreboards open on the Handler's thread.
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							// メインUIスレッドでする処理内容
							
							// 難易度がかんたんのスコアボードを表示
							MyGlobal.mainActivity.showScoreBoardEasy();
						}});
				}
				// むずかしいランキングボタンタッチしたなら
				else if (mMyBestScore.judgeTouchHardRankingButton(x, y, soundon) == true) {
		
					mHandler.post(new Runnable() {

						@Override
						public void run() {
							// メインUIスレッドでする処理内容
							
							// 難易度がむずかしいのスコアボードを表示
							MyGlobal.mainActivity.showScoreBoardHard();
						}});
				}
			}
			
			// ヘルプモード
			if (tmpMode == ModeManager.MODE_HELP) {
				// タイトルに戻るボタンタッチしたなら
				if (mMyHelp.judgeTouchToTitleButton(x, y, soundon)) {
					mMyMode.setNextMode(ModeManager.MODE_TITLE);
					// 扉閉まる
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
			}
			
			// ストーリーモード
			if (tmpMode == ModeManager.MODE_STORY) {
				// すきっぷ
				if (mMyStory.judgeTouchToTitleButton(x, y, soundon)) {
					mMyMode.setNextMode(ModeManager.MODE_TITLE);
					// 扉閉まる
					mMyDoor.setCloseDuring(500);
					mMyDoor.setStateClose();
				}
				
				// Passes x to the story screen on every story-mode tap, including one that also
				// hit the skip button.
				mMyStory.setDialogPosXInfo(x);
			}
		}
	}

	/**
	 * Only x is mapped because only the story screen uses moves; unlike touchdown, no door check
	 * is made.
	 */
	public void touchmove(float px, float py) {
		// 頂点座標系に変換(x,yともに-1〜1になる)
		float x = (px / mWidth * mTouchWidth) - (mTouchWidth / 2);
		
		// モード情報
		int tmpMode = mMyMode.getMode();
			
		// ストーリーモード
		if (tmpMode == ModeManager.MODE_STORY) {
			mMyStory.touchMove(x);
		}
	}

	public void touchup(float px, float py) {
		// 頂点座標系に変換(x,yともに-1〜1になる)
		float x = (px / mWidth * mTouchWidth) - (mTouchWidth / 2);
		
		// モード情報
		int tmpMode = mMyMode.getMode();
			
		// ストーリーモード
		if (tmpMode == ModeManager.MODE_STORY) {
			
			mMyStory.touchUp(x);
			
		}
	}

	// Activityからバックボタンを受ける
	public boolean onBackKeyDown() {
		// 終了を許可するか
		boolean isExit = true;

		// 処理を停止して
		mIsActive = false;
		
		// 今いるモード
		int tmpMode = mMyMode.getMode();
		
		// ゲーム中なら
		if (tmpMode == ModeManager.MODE_GAME) {
			// 時刻を記録して
			mStopTime = System.currentTimeMillis();
			
			// ポーズ画面表示と記録
			mIsShowPauseDialog = true;
			
			// メインUIスレッドからしか動かせないので
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					// メインUIスレッドでする処理内容

					// ゲーム終了確認ダイアログを出す
					MyGlobal.mainActivity.showGameFinDialog();
				}
			});
			
			// ゲームの続き・最初から・タイトルに戻るどれを選ぶか分からないのでアプリの終了を許可しないようにして
			isExit = false;
		}
		
		// Returns false only in game mode, leaving the loop stopped until restartGame,
		// resetGameInfo or moveTitle runs; in the other modes it returns true, but mIsActive has
		// been cleared either way.
		return isExit;
	}
	
	public void setIsActive(boolean b) {
		mIsActive = b;
	}

	/**
	 * Switches straight to the title with no door animation and clears the pause flag, so a later
	 * resumeGameThread restarts the loop.
	 */
	public void moveTitle() {
		// モードを切り替える
		mIsShowPauseDialog = false;
		mMyMode.setMode(ModeManager.MODE_TITLE);
		
		// 止まっている処理を始める
		mIsActive = true;
	}
	
	public void showAds() {
		// 広告とアイコンを表示
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// メインUIスレッドでする処理内容
				MyGlobal.mainActivity.showAdmobView();
				MyGlobal.mainActivity.showIconView();
			}});
	}
	
	/**
	 * Both views change on the Handler's thread; the title screen calls this when a difficulty is
	 * chosen.
	 */
	public void hideAds() {
		// 広告とアイコンを非表示
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// メインUIスレッドでする処理内容
				MyGlobal.mainActivity.hideAdmobView();
				MyGlobal.mainActivity.hideIconView();
			}});
	}
	
	/**
	 * For a pause from 10000 to 13000 ms, 3000 ms is added to the game's limit and door base times
	 * so the paused span is not counted. Outside game mode only the flags change, and the title's
	 * small hanko is hidden in every case.
	 */
	public void restartGame() {
		// 小さい判子を消しておく
		mMyTitle.mSmallHanko.setIsShow(false);
		
		// 今いるモード
		int tmpMode = mMyMode.getMode();

		// ゲーム中なら
		if (tmpMode == ModeManager.MODE_GAME) {
			// 止まっていた時間だけ制限時間と扉の基準時刻を延ばす
			mMyGame.addLimitBaseTime(System.currentTimeMillis() - mStopTime);
			mMyDoor.addDoorBaseTime(System.currentTimeMillis() - mStopTime);
		}
		
		// ポーズ画面表示としない記録
		mIsShowPauseDialog = false;

		// 止まっている処理を始める
		mIsActive = true;
	}
	
	/**
	 * In game mode the stage restarts from scratch instead of having its timers extended; then the
	 * pause flag is cleared and the loop resumes.
	 */
	public void resetGameInfo() {
		// 今いるモード
		int tmpMode = mMyMode.getMode();
		
		// ゲーム中なら
		if (tmpMode == ModeManager.MODE_GAME) {
			mMyGame.resetStageGameInfo();
		}
		
		// ポーズ画面表示としない記録
		mIsShowPauseDialog = false;

		// 止まっている処理を始める
		mIsActive = true;
	}
	
	/**
	 * Only the aspect ratio shapes touch space: 720×1280 and 1080×1920 both give 2 by ≈3.556.
	 */
	public static final void setSurfaceInfo(float width, float height) {
		// 画面サイズに関わらず頂点座標系を設定
		mTouchWidth = TOUCH_WIDTH_BASE;
		mTouchHeight = TOUCH_WIDTH_BASE / width * height;

		// 画面の解像度を記録
		mWidth = width;
		mHeight = height;
	}
	
	public float getSurfaceWidth() {
		return mWidth;
	}
	
	public float getSurfaceHeight() {
		return mHeight;
	}
	
	/**
	 * An empty string from getFileData sets that difficulty's best to 0; otherwise the text is
	 * parsed as an int, EASY first, then HARD.
	 */
	private void ReadBestScoreFile() {
		String tmpStrScore = MyGlobal.mainActivity.getFileData(EASY_SCORE_FILENAME);
		if (tmpStrScore.equals("")) {
			mMyGame.setBestScore(DifficultyManager.EASY, 0);
		}
		else {	// もし、スコアを取得できたら
        	try {
                // 読み込んだ文字列をint型としてセット
				mMyGame.setBestScore(DifficultyManager.EASY, Integer.valueOf(tmpStrScore));
        	} catch (StringIndexOutOfBoundsException e)  {
            	Log.v("stringError", "stringError");
    			mMyGame.setBestScore(DifficultyManager.EASY, 0);
        	}
		}
		
		tmpStrScore = MyGlobal.mainActivity.getFileData(HARD_SCORE_FILENAME);
		if (tmpStrScore.equals("")) {
			mMyGame.setBestScore(DifficultyManager.HARD, 0);
		}
		else {	// もし、スコアを取得できたら
        	try {
                // 読み込んだ文字列をint型としてセット
				mMyGame.setBestScore(DifficultyManager.HARD, Integer.valueOf(tmpStrScore));
        	} catch (StringIndexOutOfBoundsException e)  {
            	Log.v("stringError", "stringError");
    			mMyGame.setBestScore(DifficultyManager.HARD, 0);
        	}
		}
	}
	
	/**
	 * Sound defaults to on when the file text is empty; TRUE turns it on and any other text turns
	 * it off.
	 */
	public void ReadSoundFile() {
		String tmpStrSound = MyGlobal.mainActivity.getFileData(SOUND_FILENAME);
		if (tmpStrSound.equals("")) {
			mMyTitle.setSoundOn(true);
		}
		else {	// もし、サウンド情報を取得できたら
        	try {
        		// もし、trueなら
        		if (tmpStrSound.equals(TRUE)) {
        			mMyTitle.setSoundOn(true);
        		}
        		// もし、falseなら
        		else {
        			mMyTitle.setSoundOn(false);
        		}
        	} catch (StringIndexOutOfBoundsException e)  {
            	Log.v("stringError", "stringError");
        		mMyTitle.setSoundOn(false);
        	}
		}
	}
	
	/**
	 * Same rule as ReadSoundFile for the Japanese flag: empty text or TRUE means Japanese,
	 * anything else does not.
	 */
	public void ReadLangFile() {
		String tmpStrLang = MyGlobal.mainActivity.getFileData(LANG_FILENAME);
		if (tmpStrLang.equals("")) {
			mMyTitle.setIsJapanese(true);
		}
		else {	// もし、言語情報を取得できたら
        	try {
        		// もし、trueなら
        		if (tmpStrLang.equals(TRUE)) {
        			mMyTitle.setIsJapanese(true);
        		}
        		// もし、falseなら
        		else {
        			mMyTitle.setIsJapanese(false);
        		}
        	} catch (StringIndexOutOfBoundsException e)  {
            	Log.v("stringError", "stringError");
        		mMyTitle.setIsJapanese(false);
        	}
		}
	}
	
	private void resetFile() {
		// スコアをリセット
		MyGlobal.mainActivity.WriteDataToFile(EASY_SCORE_FILENAME, 0 + "");
		MyGlobal.mainActivity.WriteDataToFile(HARD_SCORE_FILENAME, 0 + "");
		
	}
}
