// Stand-in for the online score board (a game's server, not rebuilt here): logs each call and keeps nothing.
package jp.maru.scorecenter;

import android.content.Context;
import android.util.Log;

public final class ScoreCenter {
    private static final String TAG = "ScoreCenter";
    private static final ScoreCenter INSTANCE = new ScoreCenter();

    public static ScoreCenter getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Log.i(TAG, "initialize(" + context.getPackageName() + ")");
    }

    public void show(String board) {
        Log.i(TAG, "show(" + board + ")");
    }

    public void postScore(String board, String value) {
        Log.i(TAG, "postScore(" + board + ", " + value + ")");
    }
}
