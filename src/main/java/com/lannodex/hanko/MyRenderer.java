/*
 * Draws every frame of the stamping game with OpenGL ES 1.x, reading all state from the managers
 * held by MyManageThread and drawing textured quads through GraphicUtil. GLSurfaceView calls
 * onSurfaceChanged before the first onDrawFrame. onSurfaceChanged sets the viewport size, offsets
 * and orthographic bounds, then deletes old textures and reloads every texture id into the fields.
 * onDrawFrame clears the screen and dispatches on the current mode to one render method, then
 * draws the door overlay on top when the door is active. Each render method sets its own
 * projection and blending, draws back to front, and turns blending off again.
 */
package com.lannodex.hanko;

import android.content.Context;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * GLSurfaceView calls these Renderer callbacks on its rendering thread, so each field here is
 * written and read on that thread, while the game state it draws lives in the managers reached
 * through mManageThread.
 */
public class MyRenderer implements GLSurfaceView.Renderer{
	
	/**
	 * Only used by loadTextures to reach the app Resources for the drawable ids.
	 */
	private Context mContext;
	/**
	 * Every render method reads its positions, sizes, visibility flags and counters straight from
	 * the managers on this object each frame, so the picture always follows their current values.
	 */
	private MyManageThread mManageThread; 
	//テクスチャ用変数
	private int mTitleTexture, mTitleStringTexture, mLangButtonTexture, mSoundOnTexture, mSoundOffTexture,
				mMoonTexture, mStarTexture, mSubordinateTexture, 
				mDoorTexture, mPaperTexture[], mMountPaperTexture[], mHankoTexture[],mHukidashiTexture,
				mTargetTexture[], mArmTexture, mHandTexture, mDeskTexture, mOfficeBg256Texture, mOfficeBgTexture,
				mNumberTexture, mGameString0Texture, mGameString1Texture, mWhiteBgTexture, mDialogBgTexture,
				mButtonBgTexture;
	/**
	 * For each two-element array, index 0 holds the Japanese drawable and index 1 the "en"
	 * drawable, matching japaneseIndex (0 when isJapanese is true, 1 otherwise).
	 */
	private int mHelpDialogTexture[], mLinkButtonTexture[], mStoryButtonTexture[], mStoryDialogTexture[],
				mNextStringTexture;
	/**
	 * Like the other language pairs, [0] is the Japanese image and [1] the English one, chosen by
	 * japaneseIndex.
	 */
	private int mBestScoreButtonTexture[];
	private int mHelpButtonTexture[];
	private int mAppliButtonTexture[];
	/**
	 * Drawn on the title screen with the other language-paired buttons.
	 */
	private int mPolicyTexture[];
	/**
	 * Frame drawn behind the door's explanatory sample in renderDoor, picked by language.
	 */
	private int mCommentTexture[];

	/**
	 * Viewport size in pixels, computed in onSurfaceChanged by stepping in units that keep the
	 * surface's width to height ratio.
	 */
	private int mWidth;
	private int mHeight;
	/**
	 * Offsets that centre the viewport inside the surface; they stay 0 when the viewport fills the
	 * whole surface.
	 */
	private int mOffsetX; 
	private int mOffsetY;
	/**
	 * Orthographic bounds shared by every render method: x always runs from -1 to 1, and y spans
	 * plus and minus height/width of the surface.
	 */
	private float mXLeft, mXRight, mYTop, mYBottom;
	
	/**
	 * Only allocates the texture id arrays, sized to the highest index loadTextures writes; the
	 * ids themselves stay 0 until onSurfaceChanged loads them.
	 */
	public MyRenderer(Context context, MyManageThread thread){
		mPaperTexture = new int[2];
		mMountPaperTexture = new int[2];
		mHankoTexture = new int[2];
		mHelpDialogTexture = new int[2];
		mLinkButtonTexture = new int[2];
		mStoryButtonTexture = new int[2];
		// Three story dialogs times two languages; renderStory reads entry i*2 + japaneseIndex, so
		// dialog 1 in English is entry 3.
		mStoryDialogTexture = new int[6];
		mBestScoreButtonTexture = new int[2];
		mHelpButtonTexture = new int[2];
		mAppliButtonTexture = new int[2];
		mPolicyTexture = new int[2];
		// 24 slots because loadTextures fills indices 0 to 23; the paper texture indices from the
		// game must stay in that range or the lookup throws.
		mTargetTexture = new int[24];
		mCommentTexture = new int[2];

		mContext = context;
        mManageThread = thread;   
	}

	@Override
    public void onDrawFrame( GL10 gl ) {
		// Opaque black so any surface area outside the viewport stays black.
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// glClear is not limited by the viewport, so this wipes the whole surface, including the
		// margins left by mOffsetX and mOffsetY, before the viewport is narrowed.
		gl.glClear( GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
		//２軸を中心に描画するように指定
		gl.glViewport(mOffsetX, mOffsetY, mWidth, mHeight);
        ///////////////ゲームループ実行
        //Fps計算し、更新
		mManageThread.mFpsManager.calculateFPS();
        //画面描画
		int tmpMode = mManageThread.mMyMode.getMode();
		// Read once per frame and passed down so the mode screen and the door overlay agree on one
		// language within the same frame.
		boolean isJapanese = mManageThread.mMyTitle.getIsJapanese();
		// tmpMode holds one value, so at most one of these screens is drawn; a mode matching none
		// leaves only the black clear and possibly the door.
		if(tmpMode == ModeManager.MODE_TITLE)renderTitle(gl, tmpMode, isJapanese);
		if(tmpMode == ModeManager.MODE_GAME)renderStageGame(gl, isJapanese);
		if(tmpMode == ModeManager.MODE_BESTSCORE)renderBestScore(gl, isJapanese);
		if(tmpMode == ModeManager.MODE_HELP)renderHelp(gl, isJapanese);
		if(tmpMode == ModeManager.MODE_STORY)renderStory(gl, isJapanese);
		// The door is drawn after the screen for the mode so that it covers it. Any door state but
		// NOT_UPDATE draws it, so it can overlay any mode.
		int doorState = mManageThread.mMyDoor.getDoorState();
		// renderDoor sets its own projection and blending, so it does not depend on what the mode
		// renderer left behind beyond the blend being turned off.
		if(doorState != DoorManager.NOT_UPDATE)renderDoor(gl, isJapanese);
    }
    /**
     * Draws the title screen: office background, moon, twinkling stars, subordinates,
     * language-dependent title and buttons, the easy and hard buttons, and the small stamp last so
     * it sits over everything else; tmpMode is passed in but not read.
     */
    public void renderTitle( GL10 gl, int tmpMode, boolean isJapanese ) {
    	TitleManager MyTitle = mManageThread.mMyTitle;
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// The projection is reset and rebuilt every frame, so a change in the bounds from
		// onSurfaceChanged takes effect on the next frame.
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		// Modelview is left as identity; all placement comes from the x and y passed to each
		// GraphicUtil call.
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		// Standard alpha blending, so transparent parts of sprites and the per-star alpha show
		// what is behind them.
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		//////////////////モード番号ごとの描画処理	
		//背景描画        
		GraphicUtil.drawTexture( gl, MyTitle.mTitleBg.getX(), MyTitle.mTitleBg.getY(),
				MyTitle.mTitleBg.getWidth(), MyTitle.mTitleBg.getHeight(),
				mOfficeBgTexture, 1, 1, 1, 1.0f);

		//月、星、部下
		GraphicUtil.drawTexture( gl, MyTitle.mMoon.getX(), MyTitle.mMoon.getY(),
				MyTitle.mMoon.getWidth(), MyTitle.mMoon.getHeight(),
				mMoonTexture, 1, 1, 1, 1.0f);
		// Each star passes its own getAlpha() as the last argument, which is how stars fade in and
		// out while sharing one texture.
		for(int i = 0; i < TitleManager.STAR_COUNT; i++)GraphicUtil.drawTexture( gl, MyTitle.mStars[i].getX(), MyTitle.mStars[i].getY(),
				MyTitle.mStars[i].getWidth(), MyTitle.mStars[i].getHeight(),
				mStarTexture, 1, 1, 1, MyTitle.mStars[i].getAlpha());
		// Each subordinate picks its animation frame through getIndex() from the one shared
		// subordinate texture.
		for(int i = 0; i < TitleManager.SUBORDINATE_COUNT; i++){
				GraphicUtil.drawNumber2_2( gl, MyTitle.mSubordinate[i].getX(), MyTitle.mSubordinate[i].getY(),
						MyTitle.mSubordinate[i].getWidth(), MyTitle.mSubordinate[i].getHeight(),
						mSubordinateTexture, MyTitle.mSubordinate[i].getIndex(), 1, 1, 1, 1 );			
		}
		//サウンドボタン
		int soundtexture = mSoundOnTexture;
		// The sound button shows the on or off icon according to the title manager's current sound
		// flag.
		if( MyTitle.getSoundOn() == false )soundtexture = mSoundOffTexture;
		//日本語か英語か
		int japaneseIndex = 0;
		// 0 for Japanese and 1 for English; all language-paired arrays and the cell pairs in the
		// string textures use this same order.
		if( isJapanese == false )japaneseIndex = 1;

		//タイトル
		GraphicUtil.drawNumber2_0( gl, MyTitle.mTitleString.getX(), MyTitle.mTitleString.getY(),
				MyTitle.mTitleString.getWidth(), MyTitle.mTitleString.getHeight(),
				mTitleTexture, japaneseIndex, 1, 1, 1, 1 );
		//言語ボタン
		GraphicUtil.drawNumber2_0( gl, MyTitle.mLangButton.getX(), MyTitle.mLangButton.getY(),
				MyTitle.mLangButton.getWidth(), MyTitle.mLangButton.getHeight(),
				mLangButtonTexture, 1-japaneseIndex, 1, 1, 1, 1 );
		//リンクボタン
		GraphicUtil.drawTexture( gl, MyTitle.mLinkButton.getX(), MyTitle.mLinkButton.getY(),
				MyTitle.mLinkButton.getWidth(), MyTitle.mLinkButton.getHeight(),
				mLinkButtonTexture[japaneseIndex], 1, 1, 1, 1.0f);
		//ストーリーボタン
		GraphicUtil.drawTexture( gl, MyTitle.mStoryButton.getX(), MyTitle.mStoryButton.getY(),
				MyTitle.mStoryButton.getWidth(), MyTitle.mStoryButton.getHeight(),
				mStoryButtonTexture[japaneseIndex], 1, 1, 1, 1.0f);
		//サウンドボタン
		GraphicUtil.drawTexture( gl, MyTitle.mSoundButton.getX(), MyTitle.mSoundButton.getY(),
				MyTitle.mSoundButton.getWidth(), MyTitle.mSoundButton.getHeight(),
				soundtexture, 1, 1, 1, 1.0f);
		//ベストスコアボタン
		GraphicUtil.drawTexture( gl, MyTitle.mBestScoreButton.getX(), MyTitle.mBestScoreButton.getY(),
				MyTitle.mBestScoreButton.getWidth(), MyTitle.mBestScoreButton.getHeight(),
				mBestScoreButtonTexture[japaneseIndex], 1, 1, 1, 1.0f);
		//ヘルプボタン
		GraphicUtil.drawTexture( gl, MyTitle.mHelpButton.getX(), MyTitle.mHelpButton.getY(),
				MyTitle.mHelpButton.getWidth(), MyTitle.mHelpButton.getHeight(),
				mHelpButtonTexture[japaneseIndex], 1, 1, 1, 1.0f);
		//アプリボタン
		GraphicUtil.drawTexture( gl, MyTitle.mAppliButton.getX(), MyTitle.mAppliButton.getY(),
				MyTitle.mAppliButton.getWidth(), MyTitle.mAppliButton.getHeight(),
				mAppliButtonTexture[japaneseIndex], 1, 1, 1, 1.0f);
		//方針ボタン
		GraphicUtil.drawTexture( gl, MyTitle.mPolicyButton.getX(), MyTitle.mPolicyButton.getY(),
				MyTitle.mPolicyButton.getWidth(), MyTitle.mPolicyButton.getHeight(),
				mPolicyTexture[japaneseIndex], 1, 1, 1, 1.0f);

		// Button backgrounds are drawn 15% larger than the button and square, since width is
		// passed for both sides; a width of 0.4 gives a 0.46 by 0.46 background behind the label.
		float buttonRev = 1.15f;
		//easyボタン
		GraphicUtil.drawTexture( gl, MyTitle.mEasyButton.getX(), MyTitle.mEasyButton.getY(),
				MyTitle.mEasyButton.getWidth()*buttonRev, MyTitle.mEasyButton.getWidth()*buttonRev,
				mButtonBgTexture, 1, 1, 1, 1.0f);

		// The title-string texture holds label pairs in Japanese/English order: easy uses cells 0
		// and 1, hard 4 and 5, best score 6 and 7, and the ranking label 14 and 15.
		GraphicUtil.drawNumber8_2( gl, MyTitle.mEasyButton.getX(), MyTitle.mEasyButton.getY(),
				MyTitle.mEasyButton.getWidth(), MyTitle.mEasyButton.getHeight(),
				mTitleStringTexture, 0+japaneseIndex, 1, 1, 1, 1 );
		//hardボタン
		GraphicUtil.drawTexture( gl, MyTitle.mHardButton.getX(), MyTitle.mHardButton.getY(),
				MyTitle.mHardButton.getWidth()*buttonRev, MyTitle.mHardButton.getWidth()*buttonRev,
				mButtonBgTexture, 1, 1, 1, 1.0f);
		// Hard label, cell 4 for Japanese or 5 for English, drawn over the hard button background.
		GraphicUtil.drawNumber8_2( gl, MyTitle.mHardButton.getX(), MyTitle.mHardButton.getY(),
				MyTitle.mHardButton.getWidth(), MyTitle.mHardButton.getHeight(),
				mTitleStringTexture, 4+japaneseIndex, 1, 1, 1, 1 );
		//小さい判子
		if(MyTitle.mSmallHanko.getIsShow()){
			// The small stamp appears only while the title manager's flag says so, and it is drawn
			// after the buttons so it lands on top of them.
			GraphicUtil.drawTexture( gl, MyTitle.mSmallHanko.getX(), MyTitle.mSmallHanko.getY(),
					MyTitle.mSmallHanko.getWidth(), MyTitle.mSmallHanko.getHeight(),
					mHankoTexture[japaneseIndex], 1, 1, 1, 1.0f);
		}
				
		// Blending is switched off before returning; every render method enables it again itself,
		// so none relies on state left by another.
		gl.glDisable(GL10.GL_BLEND);
		// Returns only after all of the title screen's sprites are drawn.
		return;
    }
    /**
     * Draws the game screen back to front: background and papers shaken by the quake offsets, then
     * the hand, judge comments, flash, state texts and, at game over, the result dialog.
     */
    public void renderStageGame( GL10 gl, boolean isJapanese ) {
      ///////////////描画処理
		GameManager MyGame = mManageThread.mMyGame;
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// The quake offsets are added to the background, desk, subordinates and papers, but not to
		// the hand, comments, flash or dialog, so those stay still while the office shakes.
		float quakeDeltaX = MyGame.getQuakeDeltaX();
		float quakeDeltaY = MyGame.getQuakeDeltaY();
		// Read once; the comment, ready, go and game-over sections below are each chosen by this
		// value.
		int GameState = MyGame.getGameState();
		//日本語か英語か
		int japaneseIndex = 0;
		if( isJapanese == false )japaneseIndex = 1;
		
		////////////////背景系の描画
		GraphicUtil.drawTexture( gl, MyGame.mMyGameBg.mOfficeBg.getX()+quakeDeltaX, MyGame.mMyGameBg.mOfficeBg.getY()+quakeDeltaY,
				MyGame.mMyGameBg.mOfficeBg.getWidth(), MyGame.mMyGameBg.mOfficeBg.getHeight(),
				mOfficeBg256Texture, 1, 1, 1, 1.0f);
		// The desk is drawn after the office background so it covers it.
		GraphicUtil.drawTexture( gl, MyGame.mMyGameBg.mDesk.getX()+quakeDeltaX, MyGame.mMyGameBg.mDesk.getY()+quakeDeltaY,
				MyGame.mMyGameBg.mDesk.getWidth(), MyGame.mMyGameBg.mDesk.getHeight(),
				mDeskTexture, 1, 1, 1, 1.0f);
		// The two game subordinates are drawn one by one, each with its own frame index.
		GraphicUtil.drawNumber2_2( gl, MyGame.mMyGameBg.mSubordinate[0].getX()+quakeDeltaX, MyGame.mMyGameBg.mSubordinate[0].getY()+quakeDeltaY,
				MyGame.mMyGameBg.mSubordinate[0].getWidth(), MyGame.mMyGameBg.mSubordinate[0].getHeight(),
				mSubordinateTexture, MyGame.mMyGameBg.mSubordinate[0].getIndex(), 1, 1, 1, 1 );
		// Second subordinate, shaken with the background like the first.
		GraphicUtil.drawNumber2_2( gl, MyGame.mMyGameBg.mSubordinate[1].getX()+quakeDeltaX, MyGame.mMyGameBg.mSubordinate[1].getY()+quakeDeltaY,
				MyGame.mMyGameBg.mSubordinate[1].getWidth(), MyGame.mMyGameBg.mSubordinate[1].getHeight(),
				mSubordinateTexture, MyGame.mMyGameBg.mSubordinate[1].getIndex(), 1, 1, 1, 1 );
		
		////////////////供給されている書類の描画
		//台紙
		GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mMountPaper.getX()+quakeDeltaX, MyGame.mMyPaper.mMountPaper.getY()+quakeDeltaY,
				MyGame.mMyPaper.mMountPaper.getWidth(), MyGame.mMyPaper.mMountPaper.getHeight(),
				mMountPaperTexture[japaneseIndex], 1, 1, 1, 1);		

		// The mount paper's content uses the mount paper's x with the top paper's content y, so
		// both papers' content rows line up vertically; the texture index comes from
		// getSecTextureIndex.
		GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mMountPaper.getX()-0.2f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
				MyGame.mMyPaper.mPaper.mContent.getWidth(), MyGame.mMyPaper.mPaper.mContent.getHeight(),
				mTargetTexture[MyGame.mMyPaper.getSecTextureIndex()], 1, 1, 1, 1.0f);		
		// Cell 10 of the number texture sits 0.3 right of the mount paper, and the required count
		// from getSecContentKosuu follows at 0.5.
		GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mMountPaper.getX()+0.3f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
				0.2f, 0.2f, mNumberTexture, 10, 1, 1, 1, 1 );
		// A single cell of the number texture, so the count shown here is one digit.
		GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mMountPaper.getX()+0.5f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
				0.2f, 0.2f, mNumberTexture, MyGame.mMyPaper.mPaper.getSecContentKosuu(), 1, 1, 1, 1 );					

		//数字文字
		GraphicUtil.drawNumber8_2( gl, MyGame.mMyPaper.mMountPaper.getX()-0.24f-(1-japaneseIndex)*0.03f+quakeDeltaX, MyGame.mMyPaper.mPaper.mNumber.getY()+quakeDeltaY,
				MyGame.mMyPaper.mPaper.mNumber.getWidth(), MyGame.mMyPaper.mPaper.mNumber.getHeight(),
				mGameString0Texture, 12+japaneseIndex, 1, 1, 1, 1 );
		// Capped at 999999, so it never exceeds six digits; the label before it sits 0.03 further
		// left in Japanese (x - 0.27) than in English (x - 0.24).
		int number = getSixDigitNumber(MyGame.mMyPaper.getOrderNumber());
		// The x start moves right by 0.0595 per digit beyond the first: order number 1234 has 4
		// digits, giving x + 0.18 + 0.0595 * 3 = x + 0.3585.
		GraphicUtil.drawNumbers( gl, MyGame.mMyPaper.mMountPaper.getX()+0.18f+0.0595f*(getDigit(number)-1)+quakeDeltaX, MyGame.mMyPaper.mPaper.mNumber.getY()+quakeDeltaY,
				0.165f, 0.165f, mNumberTexture, number, getDigit(number), 1, 1, 1, 1, 0.7f );

		//下の書類
		//紙
		GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mPaper.getX()+quakeDeltaX, MyGame.mMyPaper.mPaper.getY()+quakeDeltaY,
				MyGame.mMyPaper.mPaper.getWidth(), MyGame.mMyPaper.mPaper.getHeight(),
				mPaperTexture[japaneseIndex], 1, 1, 1, 1);
		
		// After the first page the top paper shows its own target image, count, order number and
		// stamp; on the first page the else branch shows the sample sheet instead.
		if(MyGame.mMyPaper.getIsFirstPage() == false){
			// The top paper's target image comes from getTopTextureIndex, while the mount paper
			// above used getSecTextureIndex.
			GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mPaper.mContent.getX()-0.2f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
					MyGame.mMyPaper.mPaper.mContent.getWidth(), MyGame.mMyPaper.mPaper.mContent.getHeight(),
					mTargetTexture[MyGame.mMyPaper.getTopTextureIndex()], 1, 1, 1, 1.0f);		
			// Same label cell 10 and single-digit count layout as the mount paper, but using the
			// top paper's getContentKosuu.
			GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mPaper.mContent.getX()+0.3f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
					0.2f, 0.2f, mNumberTexture, 10, 1, 1, 1, 1 );
			GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mPaper.mContent.getX()+0.5f+quakeDeltaX, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
					0.2f, 0.2f, mNumberTexture, MyGame.mMyPaper.mPaper.getContentKosuu(), 1, 1, 1, 1 );

			//数字文字
			GraphicUtil.drawNumber8_2( gl, MyGame.mMyPaper.mPaper.mNumber.getX()-0.24f-(1-japaneseIndex)*0.03f+quakeDeltaX, MyGame.mMyPaper.mPaper.mNumber.getY()+quakeDeltaY,
					MyGame.mMyPaper.mPaper.mNumber.getWidth(), MyGame.mMyPaper.mPaper.mNumber.getHeight(),
					mGameString0Texture, 12+japaneseIndex, 1, 1, 1, 1 );
			// The number is recomputed with the same cap and digit shift as for the mount paper.
			number = getSixDigitNumber(MyGame.mMyPaper.getOrderNumber());
			// Placed from the top paper's number x rather than the mount paper's, so it moves with
			// the top paper.
			GraphicUtil.drawNumbers( gl, MyGame.mMyPaper.mPaper.mNumber.getX()+0.18f+0.0595f*(getDigit(number)-1)+quakeDeltaX, MyGame.mMyPaper.mPaper.mNumber.getY()+quakeDeltaY,
					0.165f, 0.165f, mNumberTexture, number, getDigit(number), 1, 1, 1, 1, 0.7f );
										
			// The stamp is drawn only once the paper is approved, after the paper's contents, so
			// it lands on top of them.
			if(MyGame.mMyPaper.getIsApproval()){
				GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mPaper.mHanko.getX()+quakeDeltaX, MyGame.mMyPaper.mPaper.mHanko.getY()+quakeDeltaY,
						MyGame.mMyPaper.mPaper.mHanko.getWidth(), MyGame.mMyPaper.mPaper.mHanko.getHeight(),
						mHankoTexture[japaneseIndex], 1, 1, 1, 1.0f);
			}		
		}else{
			// First page: label cell 14 or 15 replaces the order-number label, the target is
			// always entry 0, and the count comes from getCorrectKosuu; this is the same sample
			// the door overlay shows.
			GraphicUtil.drawNumber8_2( gl, MyGame.mMyPaper.mPaper.mNumber.getX()-0.2f, MyGame.mMyPaper.mPaper.mNumber.getY()+quakeDeltaY,
					MyGame.mMyPaper.mPaper.mNumber.getWidth(), MyGame.mMyPaper.mPaper.mNumber.getHeight(),
					mGameString0Texture, 14+japaneseIndex, 1, 1, 1, 1 );
			// Target entry 0 is the sample target image.
			GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mPaper.mContent.getX()-0.2f, MyGame.mMyPaper.mPaper.mContent.getY()+quakeDeltaY,
					MyGame.mMyPaper.mPaper.mContent.getWidth(), MyGame.mMyPaper.mPaper.mContent.getHeight(),
					mTargetTexture[0], 1, 1, 1, 1.0f);		
			// The first-page count label sits at the content's own x and y.
			GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mPaper.mContent.getX()+0.3f, MyGame.mMyPaper.mPaper.mContent.getY(),
					0.2f, 0.2f, mNumberTexture, 10, 1, 1, 1, 1 );
			// getCorrectKosuu gives the single digit drawn after the label.
			GraphicUtil.drawNumber4_4( gl, MyGame.mMyPaper.mPaper.mContent.getX()+0.5f, MyGame.mMyPaper.mPaper.mContent.getY(),
					0.2f, 0.2f, mNumberTexture, MyGame.mMyPaper.getCorrectKosuu(), 1, 1, 1, 1 );
			// On the first page too, the stamp appears only when the paper is approved.
			if(MyGame.mMyPaper.getIsApproval()){
				GraphicUtil.drawTexture( gl, MyGame.mMyPaper.mPaper.mHanko.getX(), MyGame.mMyPaper.mPaper.mHanko.getY(),
						MyGame.mMyPaper.mPaper.mHanko.getWidth(), MyGame.mMyPaper.mPaper.mHanko.getHeight(),
						mHankoTexture[japaneseIndex], 1, 1, 1, 1.0f);
			}		
		}
		////////////////手の描画
		GraphicUtil.drawTexture( gl, MyGame.mMyHand.mHand.getX()+0.5f, MyGame.mMyHand.mHand.getY(),
				MyGame.mMyHand.mHand.getWidth(), MyGame.mMyHand.mHand.getHeight(),
				mArmTexture, 1, 1, 1, 1.0f);
		// The arm was drawn just before at the hand's position shifted 0.5 right with the same
		// size, so the hand drawn now covers the arm's end.
		GraphicUtil.drawTexture( gl, MyGame.mMyHand.mHand.getX(), MyGame.mMyHand.mHand.getY(),
				MyGame.mMyHand.mHand.getWidth(), MyGame.mMyHand.mHand.getHeight(),
				mHandTexture, 1, 1, 1, 1.0f);
		/////////////////ジャッジのコメントの描画
		if(MyGame.mMyJudgeComment.mHukidashi.getIsShow()){
			// Only while the bubble is shown: 1 draws the bubble with one line (cell 0 or 1); 2
			// draws it 10% larger and shifted, with cell 2 or 3 above and cell 0 or 1 below; any
			// other value draws nothing.
			int notCorrectCounter = MyGame.mMyJudgeComment.getNotCorrectCounter();
			// The chosen case decides both the bubble size and how many text lines go inside it.
			switch(notCorrectCounter){
			case 1:
				// Normal-sized bubble for the first miss.
				GraphicUtil.drawTexture( gl, MyGame.mMyJudgeComment.mHukidashi.getX(), MyGame.mMyJudgeComment.mHukidashi.getY(),
						MyGame.mMyJudgeComment.mHukidashi.getWidth(), MyGame.mMyJudgeComment.mHukidashi.getHeight(),
						mHukidashiTexture, 1, 1, 1, 1);
				// The line is 1.0 wide and 0.25 high, nudged 0.05 right inside the bubble.
				GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.05f, MyGame.mMyJudgeComment.mHukidashi.getY(),
						1.0f, 0.25f, mGameString1Texture, 0+japaneseIndex, 1, 1, 1, 1 );
				break;
			case 2:
				// The bubble moves 0.1 right and 0.05 down and grows to 1.1 times its size so that
				// two lines fit.
				GraphicUtil.drawTexture( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.1f, MyGame.mMyJudgeComment.mHukidashi.getY()-0.05f,
						MyGame.mMyJudgeComment.mHukidashi.getWidth()*1.1f, MyGame.mMyJudgeComment.mHukidashi.getHeight()*1.1f,
						mHukidashiTexture, 1, 1, 1, 1);
				// The upper line sits 0.15 above the bubble centre and the lower one 0.15 below
				// it.
				GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.15f, MyGame.mMyJudgeComment.mHukidashi.getY()+0.15f,
						1.0f, 0.25f, mGameString1Texture, 2+japaneseIndex, 1, 1, 1, 1 );
				// The lower line reuses the first-miss text, cell 0 or 1.
				GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.15f, MyGame.mMyJudgeComment.mHukidashi.getY()-0.15f,
						1.0f, 0.25f, mGameString1Texture, 0+japaneseIndex, 1, 1, 1, 1 );
				break;
			default:
			}
		}
		/////////////////フラッシュ
		if(MyGame.mMyFlash.getFlashOn()){
			// Full-screen flash using the white texture with colour arguments 1, 0, 0 instead of
			// the usual 1, 1, 1, and alpha 0.5, so the scene stays visible through it.
			GraphicUtil.drawTexture( gl, MyGame.mMyFlash.mFlash.getX(), MyGame.mMyFlash.mFlash.getY(),
					MyGame.mMyFlash.mFlash.getWidth(), MyGame.mMyFlash.mFlash.getHeight(),
					mWhiteBgTexture, 1, 0, 0, 0.5f);			
		}		
		/////////////////グッジョブとかの描画	
		if(GameState == GameStateManager.GAME_LASTCOMMENT || GameState == GameStateManager.GAME_FLASH_QUAKE
				|| GameState == GameStateManager.GAME_PRE_GAMEOVER || GameState == GameStateManager.GAME_GAMEOVER_FIN){
			// whRev scales the big comment bubble and its three lines together: with whRev 0.5 the
			// lines become 0.6 by 0.15; it is shown in the last-comment, flash-quake,
			// pre-game-over and final game-over states.
			float whRev = MyGame.getCommentWHRev();
			// The bubble is 1.5 times the judge bubble's size, shifted 0.3 right and 0.25 down.
			GraphicUtil.drawTexture( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.3f, MyGame.mMyJudgeComment.mHukidashi.getY()-0.25f,
					MyGame.mMyJudgeComment.mHukidashi.getWidth()*1.5f*whRev, MyGame.mMyJudgeComment.mHukidashi.getHeight()*1.5f*whRev,
					mHukidashiTexture, 1, 1, 1, 1);
			// Three lines from the second game-string texture, cells 4/5, 6/7 and 8/9, stacked
			// 0.25 apart.
			GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.35f, MyGame.mMyJudgeComment.mHukidashi.getY()+0.05f,
					1.2f*whRev, 0.3f*whRev, mGameString1Texture, 4+japaneseIndex, 1, 1, 1, 1 );
			// Middle line, cell 6 or 7.
			GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.35f, MyGame.mMyJudgeComment.mHukidashi.getY()-0.2f,
					1.2f*whRev, 0.3f*whRev, mGameString1Texture, 6+japaneseIndex, 1, 1, 1, 1 );
			// Bottom line, cell 8 or 9.
			GraphicUtil.drawNumber8_2( gl, MyGame.mMyJudgeComment.mHukidashi.getX()+0.35f, MyGame.mMyJudgeComment.mHukidashi.getY()-0.45f,
					1.2f*whRev, 0.3f*whRev, mGameString1Texture, 8+japaneseIndex, 1, 1, 1, 1 );
		}	
		/////////////////準備中とか
		if(GameState == GameStateManager.GAME_READY){
			// The ready text appears only in the ready state and only while its visibility flag is
			// on.
			if(MyGame.mReadyString.getIsShow()){
				// Cell 0 or 1 of the first game-string texture.
				GraphicUtil.drawNumber8_2( gl, MyGame.mReadyString.getX(), MyGame.mReadyString.getY(),
						MyGame.mReadyString.getWidth(), MyGame.mReadyString.getHeight(),
						mGameString0Texture, 0+japaneseIndex, 1, 1, 1, 1 );
			}
		}

		// The go state draws its text at a fixed spot near the top of the screen, without any object
		// of its own.
		if(GameState == GameStateManager.GAME_GO){
			// The go text is 2.8 wide and 0.7 high, using cell 2 or 3 of the first game-string
			// texture.
			GraphicUtil.drawNumber8_2( gl, 0, 0.8f, 2.8f, 0.7f,
					mGameString0Texture, 2+japaneseIndex, 1, 1, 1, 1 );
		}
		
		///////////////ゲームオーバダイアログの描画
		if(GameState == GameStateManager.GAME_GAMEOVER_FIN){
			// The result dialog appears only in the final game-over state, drawn after everything
			// else in the game so it covers the play area.
			GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mDialogBg.getX(), MyGame.mGameOverDialog.mDialogBg.getY(),
					MyGame.mGameOverDialog.mDialogBg.getWidth(), MyGame.mGameOverDialog.mDialogBg.getHeight(),
					mDialogBgTexture, 1, 1, 1, 1);
			// Score heading, cell 12 or 13 of the title-string texture, placed 0.3 above the
			// score.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mThisScore.getX(), MyGame.mGameOverDialog.mThisScore.getY()+0.3f,
					1.6f, 0.4f, mTitleStringTexture, 12+japaneseIndex, 1, 1, 1, 1 );
			
			// Right-aligned with exactly 6 digits; the cap keeps larger scores within that width,
			// for example 1234567 is shown as 999999.
			GraphicUtil.drawNumbersRightSide( gl, MyGame.mGameOverDialog.mThisScore.getX()+0.5f, MyGame.mGameOverDialog.mThisScore.getY(),
					MyGame.mGameOverDialog.mThisScore.getWidth(), MyGame.mGameOverDialog.mThisScore.getHeight(),
					mNumberTexture, getSixDigitNumber(MyGame.mMyPaper.getPoint()), 6, 1, 1, 1, 1 );
			
			// The stamp beside the score sits at a fixed x of 0.70, not relative to the dialog.
			GraphicUtil.drawTexture( gl, 0.70f, MyGame.mGameOverDialog.mThisScore.getY(),
					0.3f, 0.3f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);
			
			// Cell 10 or 11 of the second game-string texture, placed 0.10 below the score; the
			// same cell is drawn under every best score.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mThisScore.getX(), MyGame.mGameOverDialog.mThisScore.getY()-0.10f,
					1.4f, 0.35f, mGameString1Texture, 10+japaneseIndex, 1, 1, 1, 1 );
			
			// Best-score heading, cell 6 or 7, as on the title and best-score screens.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mBestScore.getX(), MyGame.mGameOverDialog.mBestScore.getY()+0.2f,
					1.0f, 0.25f, mTitleStringTexture, 6+japaneseIndex, 1, 1, 1, 1 );

			// Best score of the game, capped and right-aligned to 6 digits in the same way as this
			// round's score.
			GraphicUtil.drawNumbersRightSide( gl, MyGame.mGameOverDialog.mBestScore.getX()+0.3f, MyGame.mGameOverDialog.mBestScore.getY(),
					MyGame.mGameOverDialog.mBestScore.getWidth(), MyGame.mGameOverDialog.mBestScore.getHeight(),
					mNumberTexture, getSixDigitNumber(MyGame.getBestScore()), 6, 1, 1, 1, 1 );
			// A smaller stamp at a fixed x of 0.45 marks the best score.
			GraphicUtil.drawTexture( gl, 0.45f, MyGame.mGameOverDialog.mBestScore.getY(),
					0.22f, 0.22f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);
	
			// A smaller copy of the line under the score, 0.8 by 0.20.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mBestScore.getX(), MyGame.mGameOverDialog.mBestScore.getY()-0.07f,
					0.8f, 0.20f, mGameString1Texture, 10+japaneseIndex, 1, 1, 1, 1 );
			

			// Each dialog button is a square background, since width is passed for both sides,
			// with its label drawn over it at the button's own size.
			GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mRetryButton.getX(), MyGame.mGameOverDialog.mRetryButton.getY(),
					MyGame.mGameOverDialog.mRetryButton.getWidth(), MyGame.mGameOverDialog.mRetryButton.getWidth(),
					mButtonBgTexture, 1, 1, 1, 1);
			// Retry label, cell 6 or 7.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mRetryButton.getX(), MyGame.mGameOverDialog.mRetryButton.getY(),
					MyGame.mGameOverDialog.mRetryButton.getWidth(), MyGame.mGameOverDialog.mRetryButton.getHeight(),
					mGameString0Texture, 6+japaneseIndex, 1, 1, 1, 1 );
			
			// Background for the to-title button.
			GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mToTitleButton.getX(), MyGame.mGameOverDialog.mToTitleButton.getY(),
					MyGame.mGameOverDialog.mToTitleButton.getWidth(), MyGame.mGameOverDialog.mToTitleButton.getWidth(),
					mButtonBgTexture, 1, 1, 1, 1);
			// To-title label, cell 8 or 9 of the first game-string texture, the same label that
			// the best-score, help and story screens use.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mToTitleButton.getX(), MyGame.mGameOverDialog.mToTitleButton.getY(),
					MyGame.mGameOverDialog.mToTitleButton.getWidth(), MyGame.mGameOverDialog.mToTitleButton.getHeight(),
					mGameString0Texture, 8+japaneseIndex, 1, 1, 1, 1 );

			// Background for the ranking button.
			GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mRankingButton.getX(), MyGame.mGameOverDialog.mRankingButton.getY(),
					MyGame.mGameOverDialog.mRankingButton.getWidth(), MyGame.mGameOverDialog.mRankingButton.getWidth(),
					mButtonBgTexture, 1, 1, 1, 1);
			// Ranking label, cell 14 or 15 of the title-string texture, shared with the best-score
			// screen's two ranking buttons.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mRankingButton.getX(), MyGame.mGameOverDialog.mRankingButton.getY(),
					MyGame.mGameOverDialog.mRankingButton.getWidth(), MyGame.mGameOverDialog.mRankingButton.getHeight(),
					mTitleStringTexture, 14+japaneseIndex, 1, 1, 1, 1 );
			
			// This button's background gets colour arguments 1, 0.7, 0.7 instead of all ones, so
			// it looks different from the other three.
			GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mAppliButton.getX(), MyGame.mGameOverDialog.mAppliButton.getY(),
					MyGame.mGameOverDialog.mAppliButton.getWidth(), MyGame.mGameOverDialog.mAppliButton.getWidth(),
					mButtonBgTexture, 1, 0.7f, 0.7f, 1);
			// Label cell 14 or 15 of the second game-string texture.
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mAppliButton.getX(), MyGame.mGameOverDialog.mAppliButton.getY(),
					MyGame.mGameOverDialog.mAppliButton.getWidth(), MyGame.mGameOverDialog.mAppliButton.getHeight(),
					mGameString1Texture, 14+japaneseIndex, 1, 1, 1, 1 );

			// The small stamp is drawn after the buttons, so it appears over them while shown.
			if( MyGame.mGameOverDialog.mSmallHanko.getIsShow() ){
				GraphicUtil.drawTexture( gl, MyGame.mGameOverDialog.mSmallHanko.getX(), MyGame.mGameOverDialog.mSmallHanko.getY(),
						MyGame.mGameOverDialog.mSmallHanko.getWidth(), MyGame.mGameOverDialog.mSmallHanko.getHeight(),
						mHankoTexture[japaneseIndex], 1, 1, 1, 1);
			}
			// The two "new" markers share cell 12 or 13 and are shown separately by their own
			// flags, one near each score.
			if( MyGame.mGameOverDialog.mNewString0.getIsShow() ){
			GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mNewString0.getX(), MyGame.mGameOverDialog.mNewString0.getY(),
					MyGame.mGameOverDialog.mNewString0.getWidth(), MyGame.mGameOverDialog.mNewString0.getHeight(),
					mGameString1Texture, 12+japaneseIndex, 1, 1, 1, 1 );
			}
			// Second marker, with its own position and flag.
			if( MyGame.mGameOverDialog.mNewString1.getIsShow() ){
				GraphicUtil.drawNumber8_2( gl, MyGame.mGameOverDialog.mNewString1.getX(), MyGame.mGameOverDialog.mNewString1.getY(),
						MyGame.mGameOverDialog.mNewString1.getWidth(), MyGame.mGameOverDialog.mNewString1.getHeight(),
						mGameString1Texture, 12+japaneseIndex, 1, 1, 1, 1 );
			}
		}				
		// Blending is turned off before returning, as in the other render methods.
		gl.glDisable(GL10.GL_BLEND);
		return;
    }
	/**
	 * Draws the best-score screen on the title's moon, stars and subordinates, read from the title
	 * manager so the animated backdrop continues, then the dialog with both difficulties' best
	 * scores, two ranking buttons, a to-title button and the small stamp.
	 */
	private void renderBestScore( GL10 gl, boolean isJapanese ) {
		// Only this screen's own items come from the best-score manager; the night backdrop comes
		// from the title manager below.
		BestScoreManager MyBestScore = mManageThread.mMyBestScore;
		// The title manager supplies the moon, stars and subordinates here as well.
		TitleManager MyTitle = mManageThread.mMyTitle;
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// Same projection reset as the title screen, so both screens use one coordinate space.
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		// Modelview is reset to identity, as in every render method.
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		// After this reset, items are placed only by the coordinates passed to GraphicUtil.
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		// Alpha blending for the transparent parts of the sprites.
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		///////////////描画処理
		//日本語か英語か
		int japaneseIndex = 0;
		// 0 for Japanese, 1 for English, used for every label cell and stamp below.
		if( isJapanese == false )japaneseIndex = 1;
		//背景
		GraphicUtil.drawTexture( gl, MyBestScore.mBg.getX(), MyBestScore.mBg.getY(),
				MyBestScore.mBg.getWidth(), MyBestScore.mBg.getHeight(),
				mOfficeBgTexture, 1, 1, 1, 1.0f);
		//月、星、部下
		GraphicUtil.drawTexture( gl, MyTitle.mMoon.getX(), MyTitle.mMoon.getY(),
				MyTitle.mMoon.getWidth(), MyTitle.mMoon.getHeight(),
				mMoonTexture, 1, 1, 1, 1.0f);
		// The same per-star alpha as on the title screen.
		for(int i = 0; i < TitleManager.STAR_COUNT; i++)GraphicUtil.drawTexture( gl, MyTitle.mStars[i].getX(), MyTitle.mStars[i].getY(),
				MyTitle.mStars[i].getWidth(), MyTitle.mStars[i].getHeight(),
				mStarTexture, 1, 1, 1, MyTitle.mStars[i].getAlpha());
		// Same subordinate frames as on the title screen.
		for(int i = 0; i < TitleManager.SUBORDINATE_COUNT; i++){
				// Each frame is picked by the title manager's getIndex(), as on the title screen.
				GraphicUtil.drawNumber2_2( gl, MyTitle.mSubordinate[i].getX(), MyTitle.mSubordinate[i].getY(),
						MyTitle.mSubordinate[i].getWidth(), MyTitle.mSubordinate[i].getHeight(),
						mSubordinateTexture, MyTitle.mSubordinate[i].getIndex(), 1, 1, 1, 1 );			
		}

		//ダイアログ
		GraphicUtil.drawTexture( gl, MyBestScore.mDialogBg.getX(), MyBestScore.mDialogBg.getY(),
				MyBestScore.mDialogBg.getWidth(), MyBestScore.mDialogBg.getHeight(),
				mDialogBgTexture, 1, 1, 1, 1);
		//ベストスコア文字
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mBestScoreString.getX()-0.05f, MyBestScore.mBestScoreString.getY(),
				MyBestScore.mBestScoreString.getWidth(), MyBestScore.mBestScoreString.getHeight(),
				mTitleStringTexture, 6+japaneseIndex, 1, 1, 1, 1 );
		// A second line, cell 10 or 11 of the second game-string texture, sits 0.1 below the
		// heading.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mBestScoreString.getX(), MyBestScore.mBestScoreString.getY()-0.1f,
				MyBestScore.mBestScoreString.getWidth(), MyBestScore.mBestScoreString.getHeight(),
				mGameString1Texture, 10+japaneseIndex, 1, 1, 1, 1 );
		//かんたんのベストスコア
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mEasyBestScore.getX(), MyBestScore.mEasyBestScore.getY()+0.175f,
				1.0f, 0.25f, mTitleStringTexture, 0+japaneseIndex, 1, 1, 1, 1 );
		// The easy and the hard mode best scores, both capped to six digits.
		GraphicUtil.drawNumbers( gl, MyBestScore.mEasyBestScore.getX(), MyBestScore.mEasyBestScore.getY(),
				MyBestScore.mEasyBestScore.getWidth(), MyBestScore.mEasyBestScore.getHeight(),
				mNumberTexture, getSixDigitNumber(mManageThread.mMyGame.getBestScore(DifficultyManager.EASY)), 6, 1, 1, 1, 1 );		
		// Stamps sit at a fixed x of 0.70 beside each score, the same x as on the game-over
		// dialog.
		GraphicUtil.drawTexture( gl, 0.70f, MyBestScore.mEasyBestScore.getY(),
				0.25f, 0.25f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);
		// The line under each score borrows the heading's width and height rather than the
		// score's.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mEasyBestScore.getX(), MyBestScore.mEasyBestScore.getY()-0.10f,
				MyBestScore.mBestScoreString.getWidth(), MyBestScore.mBestScoreString.getHeight(),
				mGameString1Texture, 10+japaneseIndex, 1, 1, 1, 1 );
		//むずかしいモードのベストスコア
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mHardBestScore.getX(), MyBestScore.mHardBestScore.getY()+0.175f,
				1.0f, 0.25f, mTitleStringTexture, 4+japaneseIndex, 1, 1, 1, 1 );
		// Hard best score, read from the game manager with HARD.
		GraphicUtil.drawNumbers( gl, MyBestScore.mHardBestScore.getX(), MyBestScore.mHardBestScore.getY(),
				MyBestScore.mHardBestScore.getWidth(), MyBestScore.mHardBestScore.getHeight(),
				mNumberTexture, getSixDigitNumber(mManageThread.mMyGame.getBestScore(DifficultyManager.HARD)), 6, 1, 1, 1, 1 );
		// Stamp beside the hard score.
		GraphicUtil.drawTexture( gl, 0.70f, MyBestScore.mHardBestScore.getY(),
				0.25f, 0.25f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);
		// The line under the hard score.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mHardBestScore.getX(), MyBestScore.mHardBestScore.getY()-0.10f,
				MyBestScore.mBestScoreString.getWidth(), MyBestScore.mBestScoreString.getHeight(),
				mGameString1Texture, 10+japaneseIndex, 1, 1, 1, 1 );

		//ボタン
		GraphicUtil.drawTexture( gl, MyBestScore.mEasyRankingButton.getX(), MyBestScore.mEasyRankingButton.getY(),
				MyBestScore.mEasyRankingButton.getWidth(), MyBestScore.mEasyRankingButton.getWidth(),
				mButtonBgTexture, 1, 1, 1, 1);
		// Both ranking buttons show the same label, cell 14 or 15; only their positions differ.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mEasyRankingButton.getX(), MyBestScore.mEasyRankingButton.getY(),
				MyBestScore.mEasyRankingButton.getWidth(), MyBestScore.mEasyRankingButton.getHeight(),
				mTitleStringTexture, 14+japaneseIndex, 1, 1, 1, 1 );
		
		// Square background for the hard ranking button.
		GraphicUtil.drawTexture( gl, MyBestScore.mHardRankingButton.getX(), MyBestScore.mHardRankingButton.getY(),
				MyBestScore.mHardRankingButton.getWidth(), MyBestScore.mHardRankingButton.getWidth(),
				mButtonBgTexture, 1, 1, 1, 1);
		// The hard ranking label, identical to the easy one.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mHardRankingButton.getX(), MyBestScore.mHardRankingButton.getY(),
				MyBestScore.mHardRankingButton.getWidth(), MyBestScore.mHardRankingButton.getHeight(),
				mTitleStringTexture, 14+japaneseIndex, 1, 1, 1, 1 );

		// Square background for the to-title button.
		GraphicUtil.drawTexture( gl, MyBestScore.mToTitleButton.getX(), MyBestScore.mToTitleButton.getY(),
				MyBestScore.mToTitleButton.getWidth(), MyBestScore.mToTitleButton.getWidth(),
				mButtonBgTexture, 1, 1, 1, 1);
		// To-title label, cell 8 or 9.
		GraphicUtil.drawNumber8_2( gl, MyBestScore.mToTitleButton.getX(), MyBestScore.mToTitleButton.getY(),
				MyBestScore.mToTitleButton.getWidth(), MyBestScore.mToTitleButton.getHeight(),
				mGameString0Texture, 8+japaneseIndex, 1, 1, 1, 1 );


		//小さい判子
		if( MyBestScore.mSmallHanko.getIsShow() ){
			// The stamp is drawn last so it appears over the buttons.
			GraphicUtil.drawTexture( gl, MyBestScore.mSmallHanko.getX(), MyBestScore.mSmallHanko.getY(),
					MyBestScore.mSmallHanko.getWidth(), MyBestScore.mSmallHanko.getHeight(),
					mHankoTexture[japaneseIndex], 1, 1, 1, 1);
		}
						
		// Blending is turned off before returning.
		gl.glDisable(GL10.GL_BLEND);
		// Returns once the stamp, if shown, is drawn.
		return;
	}
	/**
	 * Draws the help screen: the shared night backdrop from the title manager, the language's help
	 * dialog image, a to-title button and the small stamp on top.
	 */
	private void renderHelp( GL10 gl, boolean isJapanese ) {
		// Supplies the help screen's own background, dialog, button and stamp.
		HelpManager MyHelp = mManageThread.mMyHelp;
		// The moon, stars and subordinates again come from the title manager.
		TitleManager MyTitle = mManageThread.mMyTitle;
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// Projection reset as in the other screens.
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		// Back to modelview for drawing.
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		// Modelview is reset to identity before drawing.
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		// Alpha blending for the transparent parts of the sprites.
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		///////////////描画処理
		//日本語か英語か
		int japaneseIndex = 0;
		// 0 for Japanese, 1 for English.
		if( isJapanese == false )japaneseIndex = 1;

		//背景
		GraphicUtil.drawTexture( gl, MyHelp.mBg.getX(), MyHelp.mBg.getY(),
				MyHelp.mBg.getWidth(), MyHelp.mBg.getHeight(),
				mOfficeBgTexture, 1, 1, 1, 1.0f);
		//月、星、部下
		GraphicUtil.drawTexture( gl, MyTitle.mMoon.getX(), MyTitle.mMoon.getY(),
				MyTitle.mMoon.getWidth(), MyTitle.mMoon.getHeight(),
				mMoonTexture, 1, 1, 1, 1.0f);
		// Same star drawing as the title screen.
		for(int i = 0; i < TitleManager.STAR_COUNT; i++)GraphicUtil.drawTexture( gl, MyTitle.mStars[i].getX(), MyTitle.mStars[i].getY(),
				MyTitle.mStars[i].getWidth(), MyTitle.mStars[i].getHeight(),
				mStarTexture, 1, 1, 1, MyTitle.mStars[i].getAlpha());
		// Same subordinate drawing as the title screen.
		for(int i = 0; i < TitleManager.SUBORDINATE_COUNT; i++){
				// Each frame is chosen by the title manager's getIndex().
				GraphicUtil.drawNumber2_2( gl, MyTitle.mSubordinate[i].getX(), MyTitle.mSubordinate[i].getY(),
						MyTitle.mSubordinate[i].getWidth(), MyTitle.mSubordinate[i].getHeight(),
						mSubordinateTexture, MyTitle.mSubordinate[i].getIndex(), 1, 1, 1, 1 );			
		}


		//ダイアログ
		GraphicUtil.drawTexture( gl, MyHelp.mHelpDialog.getX(), MyHelp.mHelpDialog.getY(),
				MyHelp.mHelpDialog.getWidth(), MyHelp.mHelpDialog.getHeight(),
				mHelpDialogTexture[japaneseIndex], 1, 1, 1, 1.0f);

		//ボタン
		GraphicUtil.drawTexture( gl, MyHelp.mToTitleButton.getX(), MyHelp.mToTitleButton.getY(),
				MyHelp.mToTitleButton.getWidth(), MyHelp.mToTitleButton.getWidth(),
				mButtonBgTexture, 1, 1, 1, 1);
		// To-title label over its square background.
		GraphicUtil.drawNumber8_2( gl, MyHelp.mToTitleButton.getX(), MyHelp.mToTitleButton.getY(),
				MyHelp.mToTitleButton.getWidth(), MyHelp.mToTitleButton.getHeight(),
				mGameString0Texture, 8+japaneseIndex, 1, 1, 1, 1 );

		//小さい判子
		if( MyHelp.mSmallHanko.getIsShow() ){
			// The stamp is drawn only while shown, on top of everything else.
			GraphicUtil.drawTexture( gl, MyHelp.mSmallHanko.getX(), MyHelp.mSmallHanko.getY(),
					MyHelp.mSmallHanko.getWidth(), MyHelp.mSmallHanko.getHeight(),
					mHankoTexture[japaneseIndex], 1, 1, 1, 1);
		}

						
		// Blending is turned off before returning.
		gl.glDisable(GL10.GL_BLEND);
		// The help screen has no other steps.
		return;
	}
	/**
	 * Draws the story screen: the shared night backdrop, the story dialogs slid together by one
	 * base x, a "next" prompt, a to-title button and the small stamp.
	 */
	private void renderStory( GL10 gl, boolean isJapanese ) {
		// Supplies the story screen's dialogs, slide offset, prompt, button and stamp.
		StoryManager MyStory = mManageThread.mMyStory;
		// The backdrop comes from the title manager.
		TitleManager MyTitle = mManageThread.mMyTitle;
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// Projection reset as in the other screens.
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		// Back to modelview for drawing.
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		// Modelview is reset to identity before drawing.
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		// Alpha blending for the transparent parts of the sprites.
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		///////////////描画処理
		//日本語か英語か
		int japaneseIndex = 0;
		// 0 for Japanese, 1 for English; it also picks the odd or even story dialog entries.
		if( isJapanese == false )japaneseIndex = 1;

		//背景
		GraphicUtil.drawTexture( gl, MyStory.mBg.getX(), MyStory.mBg.getY(),
				MyStory.mBg.getWidth(), MyStory.mBg.getHeight(),
				mOfficeBgTexture, 1, 1, 1, 1.0f);
		//月、星、部下
		GraphicUtil.drawTexture( gl, MyTitle.mMoon.getX(), MyTitle.mMoon.getY(),
				MyTitle.mMoon.getWidth(), MyTitle.mMoon.getHeight(),
				mMoonTexture, 1, 1, 1, 1.0f);
		// Same star drawing as the title screen.
		for(int i = 0; i < TitleManager.STAR_COUNT; i++)GraphicUtil.drawTexture( gl, MyTitle.mStars[i].getX(), MyTitle.mStars[i].getY(),
				MyTitle.mStars[i].getWidth(), MyTitle.mStars[i].getHeight(),
				mStarTexture, 1, 1, 1, MyTitle.mStars[i].getAlpha());
		// Same subordinate drawing as the title screen.
		for(int i = 0; i < TitleManager.SUBORDINATE_COUNT; i++){
				// Frame chosen by getIndex().
				GraphicUtil.drawNumber2_2( gl, MyTitle.mSubordinate[i].getX(), MyTitle.mSubordinate[i].getY(),
						MyTitle.mSubordinate[i].getWidth(), MyTitle.mSubordinate[i].getHeight(),
						mSubordinateTexture, MyTitle.mSubordinate[i].getIndex(), 1, 1, 1, 1 );			
		}


		//ダイアログ
		int dialogCount = MyStory.getDialogCount();
		// One shared x offset added to every dialog, so they all move horizontally together.
		float basePosX = MyStory.getDialogBasePosX();
		// Dialog i uses entry i*2 for Japanese and i*2+1 for English: dialog 2 in English reads
		// entry 5.
		for(int i = 0; i < dialogCount; i++){
			GraphicUtil.drawTexture( gl, MyStory.mDialog[i].getX() + basePosX, MyStory.mDialog[i].getY(),
					MyStory.mDialog[i].getWidth(), MyStory.mDialog[i].getHeight(),
					mStoryDialogTexture[i*2 + japaneseIndex], 1, 1, 1, 1.0f);
		}
		//次へ
		if(MyStory.mNextString.getIsShow() && basePosX > -4.6f){
			// The prompt texture holds both languages, and japaneseIndex picks the cell.
			GraphicUtil.drawNumber2_0( gl, MyStory.mNextString.getX(), MyStory.mNextString.getY(),
					MyStory.mNextString.getWidth(), MyStory.mNextString.getHeight(),
					mNextStringTexture, japaneseIndex, 1, 1, 1, 1 );
		}

		//ボタン
		GraphicUtil.drawTexture( gl, MyStory.mToTitleButton.getX(), MyStory.mToTitleButton.getY(),
				MyStory.mToTitleButton.getWidth(), MyStory.mToTitleButton.getWidth(),
				mButtonBgTexture, 1, 1, 1, 1);
		// To-title label, cell 8 or 9.
		GraphicUtil.drawNumber8_2( gl, MyStory.mToTitleButton.getX(), MyStory.mToTitleButton.getY(),
				MyStory.mToTitleButton.getWidth(), MyStory.mToTitleButton.getHeight(),
				mGameString0Texture, 8+japaneseIndex, 1, 1, 1, 1 );

		//小さい判子
		if( MyStory.mSmallHanko.getIsShow() ){
			// The stamp is drawn last, on top of the button.
			GraphicUtil.drawTexture( gl, MyStory.mSmallHanko.getX(), MyStory.mSmallHanko.getY(),
					MyStory.mSmallHanko.getWidth(), MyStory.mSmallHanko.getHeight(),
					mHankoTexture[japaneseIndex], 1, 1, 1, 1);
		}

						
		// Blending is turned off before returning.
		gl.glDisable(GL10.GL_BLEND);
		// The story screen has no other steps.
		return;
	}
	
    /**
     * Door overlay. It is drawn over every mode whenever the door state is not NOT_UPDATE.
     */
    private void renderDoor( GL10 gl, boolean isJapanese ){
		//ビューポート指定
		gl.glMatrixMode( GL10.GL_PROJECTION );
		// The projection is reset here as well, so the door does not depend on which mode ran
		// before it.
		gl.glLoadIdentity();        
		//射影変換行列を設定
		gl.glOrthof( mXLeft, mXRight, mYBottom, mYTop, 0.5f, -0.5f);
		// Back to modelview for drawing.
		gl.glMatrixMode( GL10.GL_MODELVIEW );
		// Modelview is reset to identity before the door is drawn.
		gl.glLoadIdentity();
		//アルファブレンディング有効化
		gl.glEnable( GL10.GL_BLEND );
		// Blending lets transparent parts of the door and comment frame show through.
		gl.glBlendFunc( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		//////////////描画処理
		//ドアーの描画
		GraphicUtil.drawNumber0_2( gl, mManageThread.mMyDoor.mLeftDoor.getX(), mManageThread.mMyDoor.mLeftDoor.getY(),
        		mManageThread.mMyDoor.mLeftDoor.getWidth(), mManageThread.mMyDoor.mLeftDoor.getHeight(),
        		mDoorTexture, 0, 1, 1, 1, 1);
    	// The two halves share one door texture: the left half uses cell 0 and the right half cell
    	// 1, each with its own position.
    	GraphicUtil.drawNumber0_2( gl, mManageThread.mMyDoor.mRightDoor.getX(), mManageThread.mMyDoor.mRightDoor.getY(),
        		mManageThread.mMyDoor.mRightDoor.getWidth(), mManageThread.mMyDoor.mRightDoor.getHeight(),
        		mDoorTexture, 1, 1, 1, 1, 1);
		
		//日本語か英語か
		int japaneseIndex = 0;
		// Computed after the doors because the door halves are the same in both languages.
		if( isJapanese == false )japaneseIndex = 1;

		//コメント枠の描画
    	if(mManageThread.mMyDoor.mComment.getIsShow()){
    		// The comment frame and the sample paper inside it are drawn only while the door's
    		// comment is shown.
    		GraphicUtil.drawTexture( gl, mManageThread.mMyDoor.mComment.getX(), mManageThread.mMyDoor.mComment.getY(),
    				mManageThread.mMyDoor.mComment.getWidth(), mManageThread.mMyDoor.mComment.getHeight(),
    				mCommentTexture[japaneseIndex], 1, 1, 1, 1.0f);
    		
    		//書類の描画
    		if(isJapanese){
    			// Japanese layout: the paper is centred at y 0, with target entry 0, label cell 10
    			// and the getCorrectKosuu count in one row, and the stamp below at y -0.9.
    			GraphicUtil.drawTexture( gl, -0.1f, 0.0f, 1.6f, 1.6f, mPaperTexture[japaneseIndex], 1, 1, 1, 1);
    			// Target entry 0, the sample image also used on the first game page.
    			GraphicUtil.drawTexture( gl, -0.2f, 0.0f, 0.8f, 0.8f, mTargetTexture[0], 1, 1, 1, 1.0f);
    			// Cell 10 of the number texture, the same label cell used on the game papers.
    			GraphicUtil.drawNumber4_4( gl, 0.23f, 0.0f, 0.16f, 0.16f, mNumberTexture, 10, 1, 1, 1, 1 );
    			// The count comes from the game's getCorrectKosuu, the same value the first page
    			// shows.
    			GraphicUtil.drawNumber4_4( gl, 0.35f, 0.0f, 0.18f, 0.18f, mNumberTexture, mManageThread.mMyGame.mMyPaper.getCorrectKosuu(), 1, 1, 1, 1 );
    			// The stamp sits below the paper in the Japanese layout.
    			GraphicUtil.drawTexture( gl, -0.15f, -0.9f, 0.4f, 0.4f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);
    		}else{
    			// English layout: a slightly smaller paper, with its row of target, label and
    			// count lowered to y -0.45.
    			GraphicUtil.drawTexture( gl, -0.1f, -0.45f, 1.4f, 1.4f, mPaperTexture[japaneseIndex], 1, 1, 1, 1);
    			// Sample target beside the label.
    			GraphicUtil.drawTexture( gl, -0.25f, -0.45f, 0.7f, 0.7f, mTargetTexture[0], 1, 1, 1, 1.0f);
    			// Label cell 10, as in the Japanese layout.
    			GraphicUtil.drawNumber4_4( gl, 0.15f, -0.45f, 0.16f, 0.16f, mNumberTexture, 10, 1, 1, 1, 1 );
    			// Count cell from getCorrectKosuu at x 0.30.
    			GraphicUtil.drawNumber4_4( gl, 0.30f, -0.45f, 0.16f, 0.16f, mNumberTexture, mManageThread.mMyGame.mMyPaper.getCorrectKosuu(), 1, 1, 1, 1 );
    			// In the English layout the stamp moves to the right side at x 0.70.
    			GraphicUtil.drawTexture( gl, 0.70f, -0.10f, 0.38f, 0.38f, mHankoTexture[japaneseIndex], 1, 1, 1, 1);    			
    		}

    	}
    	
		// Blending is turned off after the overlay, leaving it off for the next frame.
		gl.glDisable(GL10.GL_BLEND);
		// The door overlay is the last thing drawn in a frame.
		return;
    	
    }
    /**
     * Only values above 999999 change, for example 1000000 becomes 999999; other values, including
     * negatives, come back as they are.
     */
    private int getSixDigitNumber(int number){
    	// A working copy, so the caller's value is only read.
    	int returnNumber = number;
    	// 999999 is the largest six-digit number, which fits the 6-digit displays.
    	if(returnNumber > 999999)returnNumber = 999999;
    	// Return the capped or unchanged value.
    	return returnNumber;
    }
    /**
     * Counts decimal digits by finding the first power of 10 above the number: for 345, 1, 10 and
     * 100 are all at most 345 but 1000 is not, so the result is 3.
     */
    private int getDigit(int number){
    	// Left at the count of powers of ten not above the number when the loop ends.
    	int digit;
    	// 0 returns 1 here; without this check the loop would give 0, since 10^0 = 1 is already
    	// greater than 0.
    	if(number == 0 || number ==1)return 1;
        // A negative number fails the first test at once and gives 0; Math.pow works in double,
        // which holds each power of ten up to the six-digit range exactly.
        for(digit=0; number>=Math.pow(10, digit); digit++);
    	// The digit count, used both for the x shift and as the digit count passed to drawNumbers.
    	return digit;
    }
	/**
	 * Called on every surface size change, including rotation. It resets the viewport and
	 * projection, deletes the textures loaded before and loads all textures again.
	 */
	public void onSurfaceChanged( GL10 gl, int width, int height ) {
		//短辺、長辺の比率をもとに、縦横の比率を変える
		int nGcd = MyGlobal.getGCD(width, height);
		// Both start at 0 and grow together.
		int w = 0, h = 0;
		// The loop stops at the first step where either w reaches width or h reaches height; in
		// the 1080 by 1920 example that is after 120 steps, at exactly 1080 by 1920.
		for( ; w < width && h < height; w += width/nGcd, h += height/nGcd);
		// Stored for glViewport in onDrawFrame.
		mWidth = w;
		// Height of the viewport, used with mWidth in glViewport and setSurfaceInfo.
		mHeight = h;
		//オフセットを設定
		mOffsetX = (width-w)/2;
		// Half of the vertical leftover, the same rule as for x.
		mOffsetY = (height-h)/2;
		//マッピング範囲を指定
		mXLeft = -1.0f;
		// Right edge of the orthographic range.
		mXRight = 1.0f;
		// y covers height/width of the surface above 0 and below it: for 1080 by 1920,
		// 2/1080*1920/2 is about 1.78, so y runs from about -1.78 to 1.78.
		mYTop = 2.0f/width*height/2.0f;
		// The negative of the top bound, so y = 0 is the vertical centre.
		mYBottom = 2.0f/width*height/2.0f*-1.0f;		
		
		//GL情報をマネージャにセット、また初期化
		MyGlobal.gl = gl;
		// The manager thread receives the viewport size rather than the raw surface size.
		MyManageThread.setSurfaceInfo( mWidth, mHeight );			
		
        //テクスチャをオブジェクトに読み込む
        TextureManager.deleteAll(gl);
        // Loading must come after deleteAll; in the other order the fresh textures would be
        // deleted and the fields would hold stale ids.
        this.loadTextures(gl);
	}
	/**
	 * Left empty: textures are loaded in onSurfaceChanged, which GLSurfaceView calls after each
	 * surface creation, so a new GL context still gets its textures before drawing.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
    /**
     * テクスチャ群をインスタンスに読み込む
     * @param gl
     */
    private void loadTextures(GL10 gl) {
    	// Every drawable below is loaded through these Resources.
    	Resources res = mContext.getResources();
    	
    	// Both cells of the title image are in one texture, and renderTitle chooses between them
    	// with japaneseIndex.
    	mTitleTexture = GraphicUtil.loadTexture(gl, res, R.drawable.title);
    	// Shared by several screens for the easy, hard, best-score, score and ranking label cells.
    	mTitleStringTexture = GraphicUtil.loadTexture(gl, res, R.drawable.titlestring);
    	// The sound button swaps between this texture and the one below.
    	mSoundOnTexture = GraphicUtil.loadTexture( gl, res, R.drawable.soundiconon );
    	mSoundOffTexture = GraphicUtil.loadTexture( gl, res, R.drawable.soundiconoff );
    	// Single texture with both language cells; the title shows the cell for the other
    	// language.
    	mLangButtonTexture = GraphicUtil.loadTexture(gl, res, R.drawable.langbutton);
    	
    	// Backdrop textures shared by the title, best-score, help and story screens.
    	mMoonTexture = GraphicUtil.loadTexture( gl, res, R.drawable.moon );
    	mStarTexture = GraphicUtil.loadTexture( gl, res, R.drawable.star );
    	// All subordinate frames come from this one texture.
    	mSubordinateTexture = GraphicUtil.loadTexture( gl, res, R.drawable.buka256 );    	
    	
    	// Both door halves come from this one texture.
    	mDoorTexture = GraphicUtil.loadTexture( gl, res, R.drawable.door );
    	// Index 0 is the Japanese paper and index 1 the "en" paper, following japaneseIndex.
    	mPaperTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.onepaper );
    	mPaperTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.onepaperen );
    	// Mount paper images, language-paired the same way.
    	mMountPaperTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.paper );
    	mMountPaperTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.paperen );
    	// The hand and the arm are separate textures so the arm can sit 0.5 to the right, under
    	// the hand.
    	mHandTexture = GraphicUtil.loadTexture( gl, res, R.drawable.hand );
    	mArmTexture = GraphicUtil.loadTexture( gl, res, R.drawable.arm );
    	mDeskTexture = GraphicUtil.loadTexture( gl, res, R.drawable.desk );
    	// The game screen uses this background, while the other screens use the one loaded next.
    	mOfficeBg256Texture = GraphicUtil.loadTexture( gl, res, R.drawable.officebg256 );
    	mOfficeBgTexture = GraphicUtil.loadTexture( gl, res, R.drawable.officebg );

    	// The stamp pair used for approved papers and every small stamp, chosen by language.
    	mHankoTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.hanko );
    	mHankoTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.hankoen );
    	mHukidashiTexture = GraphicUtil.loadTexture( gl, res, R.drawable.hukidashi );
    	// Plain white texture that the flash tints with its colour arguments.
    	mWhiteBgTexture = GraphicUtil.loadTexture( gl, res, R.drawable.whitebg );

    	// Digit texture; cell 10 holds the label drawn before each count.
    	mNumberTexture = GraphicUtil.loadTexture( gl, res, R.drawable.number );
    	// The two game-string textures hold the game's label cells in Japanese/English pairs.
    	mGameString0Texture = GraphicUtil.loadTexture(gl, res, R.drawable.gamestring);
    	mGameString1Texture = GraphicUtil.loadTexture(gl, res, R.drawable.gamestring1);
    	// The dialog background is shared by the game-over and best-score dialogs.
    	mDialogBgTexture = GraphicUtil.loadTexture(gl, res, R.drawable.dialogbg);
    	// The square button background is shared by every text button.
    	mButtonBgTexture = GraphicUtil.loadTexture(gl, res, R.drawable.buttonbg);

    	// Help dialog images, one per language.
    	mHelpDialogTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.helpdialog );
    	mHelpDialogTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.helpdialogen );
    	mLinkButtonTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.linkbutton );
    	mLinkButtonTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.linkbuttonen );
    	mStoryButtonTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.storybutton );
    	mStoryButtonTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.storybuttonen );
    	// Three story dialogs in Japanese/English pairs, matching the i*2 + japaneseIndex lookup.
    	mStoryDialogTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog1 );
    	mStoryDialogTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog1en );
    	mStoryDialogTexture[2] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog2 );
    	mStoryDialogTexture[3] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog2en );
    	mStoryDialogTexture[4] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog3 );
    	mStoryDialogTexture[5] = GraphicUtil.loadTexture( gl, res, R.drawable.storydialog3en );
    	// Prompt texture holding both language cells.
    	mNextStringTexture = GraphicUtil.loadTexture( gl, res, R.drawable.nextstring );

    	// Title screen buttons, each loaded as a Japanese/English pair.
    	mBestScoreButtonTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.bestscorebutton );
    	mBestScoreButtonTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.bestscorebuttonen );
    	mHelpButtonTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.helpbutton );
    	mHelpButtonTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.helpbuttonen );
    	mAppliButtonTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.applibutton );
    	mAppliButtonTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.applibuttonen );
    	mPolicyTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.policybutton );
    	mPolicyTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.policybuttonen );
    	
    	// Entry 0 is the sample target used on the first page and in the door overlay; entries 1
    	// to 15 load gasetarget through gasetarget14.
    	mTargetTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.target );
    	mTargetTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget );
    	mTargetTexture[2] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget1 );
    	mTargetTexture[3] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget2 );
    	mTargetTexture[4] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget3 );
    	mTargetTexture[5] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget4 );
    	mTargetTexture[6] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget5 );
    	mTargetTexture[7] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget6 );
    	mTargetTexture[8] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget7 );
    	mTargetTexture[9] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget8 );
    	mTargetTexture[10] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget9 );
    	mTargetTexture[11] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget10 );
    	mTargetTexture[12] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget11 );
    	mTargetTexture[13] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget12 );
    	mTargetTexture[14] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget13 );
    	mTargetTexture[15] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget14 );
    	// Entries 16 to 23 load drawables already loaded at lower indices, so those indices show
    	// repeated images.
    	mTargetTexture[16] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget2 );
    	mTargetTexture[17] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget9 );
    	mTargetTexture[18] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget9 );
    	mTargetTexture[19] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget11 );
    	mTargetTexture[20] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget11 );
    	mTargetTexture[21] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget12 );
    	mTargetTexture[22] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget13 );
    	mTargetTexture[23] = GraphicUtil.loadTexture( gl, res, R.drawable.gasetarget13 );

    	// Comment frame drawn by renderDoor, one per language.
    	mCommentTexture[0] = GraphicUtil.loadTexture( gl, res, R.drawable.commentwaku );
    	mCommentTexture[1] = GraphicUtil.loadTexture( gl, res, R.drawable.commentwakuen );
    	}

}
