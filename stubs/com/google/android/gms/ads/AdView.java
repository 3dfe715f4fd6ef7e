// Stand-in for the Google Mobile Ads banner view: a plain View that logs each call and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private static final String TAG = "AdView";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        Log.i(TAG, "setAdUnitId(" + adUnitId + ")");
    }

    public void setAdSize(AdSize adSize) {
        Log.i(TAG, "setAdSize(" + adSize + ")");
    }

    /**
     * Makes no network request, unlike the real loadAd.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd(" + request + ")");
    }

    public void destroy() {
        Log.i(TAG, "destroy()");
    }
}
