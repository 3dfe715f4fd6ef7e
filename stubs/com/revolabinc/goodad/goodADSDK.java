// Stand-in for the goodAD interstitial SDK: logs each request and shows no ad.
package com.revolabinc.goodad;

import android.app.Activity;
import android.util.Log;

public final class goodADSDK {
    private static final String TAG = "goodADSDK";

    public static void showInterstitial(Activity activity) {
        Log.i(TAG, "showInterstitial(" + activity.getClass().getSimpleName() + ")");
    }

    public static void showInterstitial(Activity activity, Object listener, boolean option1, boolean option2) {
        Log.i(TAG, "showInterstitial(" + activity.getClass().getSimpleName() + ", " + listener + ", " + option1 + ", " + option2 + ")");
    }
}
