/*
 * Builds the game's Android activity: it loads the sound effects, creates the manage thread and
 * the GL view that runs with it, stacks ad views over that view, and prepares the finish and pause
 * dialogs and the score service. Other code reaches it through MyGlobal.mainActivity to play
 * sounds, show dialogs, ads, links and score boards, read and write small private files, and
 * vibrate. Lifecycle callbacks pass pause and resume on to the thread and the GL view, and the
 * back key goes to the thread first.
 */
package com.lannodex.hanko;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ad_stir.ad.AdErrorCode;
import com.ad_stir.ad.AdListener;
import com.ad_stir.ad.BaseAdView;
import com.ad_stir.icon.IconView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.revolabinc.goodad.goodADSDK;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.maru.scorecenter.ScoreCenter;

public class MainActivity extends Activity{
	
	public static final int GAMEOVER	= 0;
	public static final int HANKO		= 1;
	public static final int READY		= 2;
	public static final int GO			= 3;
	
	/**
	 * Sets both the SoundPool's limit on simultaneous streams and the length of mSound, of which
	 * four slots are filled.
	 */
	private static final int MAX_STREAM = 10;
	
	private Uri mUri;
	private Intent mIntent;
	private Uri mPolicyUri;
	private Intent mPolicyIntent;
	MyGLSurfaceView mGlSurfaceView;
	MyManageThread mManageThread;
	public int[] mSound = new int[MAX_STREAM];
	AlertDialog.Builder mAlertDialog;
	AlertDialog.Builder mPauseDialog;
	public ScoreCenter mScoreCenter;
	public SoundPool mSePlayer;
	private AdView mAdView;
	private IconView mIconView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else is built, so any code created below that calls back through the
		// static field finds this activity.
		MyGlobal.mainActivity = this;
		//Se
		mSePlayer = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 0);
		// GAMEOVER, HANKO, READY and GO index the sounds; the other code plays them by these names.
		mSound[GAMEOVER] = mSePlayer.load(getApplicationContext(), R.raw.gameover, 1);
		// SoundPool.load works asynchronously, so a play call made before a sound has finished
		// loading produces no sound.
		mSound[HANKO] = mSePlayer.load(getApplicationContext(), R.raw.hanko, 1);
		mSound[READY] = mSePlayer.load(getApplicationContext(), R.raw.ready, 1);
		mSound[GO] = mSePlayer.load(getApplicationContext(), R.raw.go, 1);
		//デバイスのディスプレイサイズ取得
		WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
		Display d = wm.getDefaultDisplay();
		// Screen height in units where the width spans 2.0; for example, a 1080 x 1920 display
		// gives 2 / 1080 * 1920 ≈ 3.56.
		float gamenHeightRev = 2.0f / d.getWidth() * d.getHeight();
		//ゲームスレッド作成
		mManageThread = new MyManageThread(gamenHeightRev);
		//タイトルバーと通知バーを非表示にし、全画面に表示
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//タイトルバーを非表示に
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//音量キーでアプリ中の音量調整にする
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		//GLSurfaceView設定
		MyRenderer myRenderer = new MyRenderer(this, mManageThread);
		mGlSurfaceView = new MyGLSurfaceView(this, mManageThread);
        mGlSurfaceView.setKeepScreenOn(true);
        mGlSurfaceView.setRenderer(myRenderer);
        
		FrameLayout fl = new FrameLayout(this);
		// FrameLayout draws its children in the order they are added, so the two ad layouts added
		// later sit on top of the GL view.
		setContentView(fl);
        fl.addView(mGlSurfaceView);
        
        // The thread starts only after the view and the renderer both hold it.
        mManageThread.start(); //ゲーム開始
        
        //Uri,Intent作成（公式アカウントへ）
        mUri = Uri.parse("https://play.google.com/store/search?q=sampledev&c=apps");
        // ACTION_VIEW lets the system choose the app that opens the address; the intent is
        // launched only by startUriLinkActivity.
        mIntent = new Intent(Intent.ACTION_VIEW, mUri);
        
        //Uri,Intent作成（プラポリへ）
        mPolicyUri = Uri.parse("http://www.sampledev.example/hankopolicy.html");
        // Launched only by startPolicyLinkActivity.
        mPolicyIntent = new Intent(Intent.ACTION_VIEW, mPolicyUri);
        
        //ゲーム終了アラートダイアログ作成
        mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle("確認　 -Confirm-");
        mAlertDialog.setMessage("ゲームを終了しますか？ -Finish?-");
        //「はい」ボタン
        mAlertDialog.setPositiveButton("はい  -Yes-", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mManageThread.moveTitle();
				mManageThread.showAds();
			}
        });
        //「いいえ」ボタン
        mAlertDialog.setNegativeButton("いいえ  -No-", new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mManageThread.restartGame();
			}
        });
        // Because it can't be cancelled, the dialog closes only through a button, so the thread
        // always gets either moveTitle or restartGame.
        mAlertDialog.setCancelable(false);
        
        //一時停止ダイアログ作成
        mPauseDialog = new AlertDialog.Builder(this);
        mPauseDialog.setTitle("一時停止 -Pause-");
        // The pause dialog's only button resumes the game, and because the dialog can't be
        // cancelled it can't be dismissed without that call.
        mPauseDialog.setPositiveButton("再開 -Restart-", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mManageThread.restartGame();
			}
        });
        mPauseDialog.setCancelable(false);
        
        //スコアセンター初期化処理
        mScoreCenter = ScoreCenter.getInstance();
        // Initialized with the application context here, before any later show or postScore call
        // made through this activity.
        mScoreCenter.initialize(getApplicationContext());
        
        LinearLayout toplayout = new LinearLayout(this);
        //画面上部に表示
        toplayout.setGravity(Gravity.TOP);
        fl.addView(toplayout);
        //IconViewインスタンス生成
        mIconView = new IconView(this, "YOUR_ADSTIR_MEDIA_ID", 2, 4);
        //広告の更新間隔を60秒に設定
        mIconView.setInterval(60L);
        //広告表示情報を中央寄せにするか
        mIconView.setCenter(false);
        // 広告経過状態のリスナを設定
        mIconView.setListener(new AdListener(){
			// All three listener callbacks are empty, so ad errors and failed loads are ignored.
			@Override
			public void onError(BaseAdView adView, AdErrorCode errCode) {}
			@Override
			public void onFailed(BaseAdView adView) {}
			@Override
			public void onReceived(BaseAdView adView) {}
        });
        //IconViewをViewに追加し表示する
        toplayout.addView(mIconView);
        
        LinearLayout bottomlayout = new LinearLayout(this);
        //画面下部に表示
		bottomlayout.setGravity(Gravity.BOTTOM);
		fl.addView(bottomlayout);
		
		mAdView = new AdView(this); //AdView のインスタンス化
        mAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID"); // AdMob の広告ユニットIDの設定
        mAdView.setAdSize(AdSize.BANNER); // 広告サイズを設定
        // A default request with no targeting options.
        AdRequest ar = new AdRequest.Builder().build();
		mAdView.loadAd(ar); // 広告のリクエスト
		bottomlayout.addView(mAdView); // Activity に AdView を追加
	}
	
	public void showGameFinDialog(){
		// AlertDialog.Builder.show creates a new dialog on each call, and Android requires it to
		// run on the UI thread.
		mAlertDialog.show();
	}
	
	public void showPauseDialog(){
		mPauseDialog.show();
	}
	
	public void showAdmobView(){
		mAdView.setVisibility(View.VISIBLE);
	}
	
	public void hideAdmobView(){
		// INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
		mAdView.setVisibility(View.INVISIBLE);
	}
	
	public void showIconView(){
		mIconView.setVisibility(View.VISIBLE);
	}
	
	public void hideIconView(){
		mIconView.setVisibility(View.INVISIBLE);
	}
	
	public void showFullScreenAd(){
		goodADSDK.showInterstitial(this);
	}
	
	public void startUriLinkActivity(){
		startActivity(mIntent);
	}
	
	public void startPolicyLinkActivity(){
		startActivity(mPolicyIntent);
	}
	
	//やさしめ用スコアボード表示
	public void showScoreBoardEasy(){
		// The easy and hard boards use separate IDs, and each send method below posts to the board
		// with the same ID.
		mScoreCenter.show("com.lannodex.hanko_scoreboard1");
	}
	
	//難しめ用スコアボード表示
	public void showScoreBoardHard(){
		mScoreCenter.show("com.lannodex.hanko_scoreboard2");
	}
	
	//やさしめ用スコア送信
	public void sendScoreBoardEasy(int score){
		// The score is posted as its decimal string; for example, 1234 becomes "1234".
		mScoreCenter.postScore("com.lannodex.hanko_scoreboard1", String.valueOf(score));
	}
	
	//難しめ用スコア送信
	public void sendScoreBoardHard(int score){
		mScoreCenter.postScore("com.lannodex.hanko_scoreboard2", String.valueOf(score));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		//サウンド系リソースを解放する処理
		mSePlayer.release();
		//AdMob処理
		mAdView.destroy();
	}
	
	@Override
	public void onResume() {
		super.onResume(); //親クラスの同名メソッドを呼び出す
		mManageThread.resumeGameThread();
		mGlSurfaceView.onResume();
		// onResume also runs right after onCreate, so an interstitial is requested on the first
		// start as well as on every return.
		goodADSDK.showInterstitial(this, null, false, true);
	}

	@Override
	public void onPause() {
		super.onPause();
		mManageThread.pauseGameThread();
		mGlSurfaceView.onPause();
		// GLSurfaceView.onPause can release the GL context, so the texture manager is told to
		// delete all textures through the shared GL handle.
		TextureManager.deleteAll(MyGlobal.gl);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { //キーを押したときに呼ばれる
        // The back key goes to the thread first; when it returns false, the event is reported as
        // unhandled and the default Activity handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	if(!mManageThread.onBackKeyDown()){
        		return false;
        	}
        }
		return super.onKeyDown(keyCode, event);
	}
	
	public String getFileData(String strfilename){
		String strFileData = "";
		// An empty name yields an empty string, and so does a file that does not exist.
		if(strfilename.equals("")){
			strFileData = "";
		}
		else {
			try{
				File objFile = new File(this.getFilesDir().getAbsolutePath() + "/" + strfilename);
				if(objFile.exists()){
					FileInputStream fis = this.openFileInput(strfilename);
					// The buffer is sized from available() and decoded with the platform default
					// charset, the same charset WriteDataToFile uses to encode.
					byte[] readData = new byte[fis.available()];
					fis.read(readData);
					strFileData = new String(readData);
					fis.close();
				}
			}catch(FileNotFoundException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
		}
		return strFileData;
	}

	public boolean WriteDataToFile(String strfilename, String data) {
		boolean bRet = false;
		// MODE_PRIVATE replaces any existing file, and try-with-resources closes the stream even
		// when the write fails.
		try(FileOutputStream fos = this.openFileOutput(strfilename, Context.MODE_PRIVATE)){
			fos.write(data.getBytes());
			fos.close();
			// Becomes true only when the write completes without an exception.
			bRet = true;
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		return bRet;
	}
	
	public void vibrate(long during){
		// during is the vibration length in milliseconds.
		Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(during);
	}

}
