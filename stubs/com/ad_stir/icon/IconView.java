// Stand-in for the AdStir icon ad view: logs each call and shows no ad.
package com.ad_stir.icon;

import android.content.Context;
import android.util.Log;

import com.ad_stir.ad.AdListener;
import com.ad_stir.ad.BaseAdView;

public class IconView extends BaseAdView {
    private static final String TAG = "IconView";

    public IconView(Context context, String mediaId, int spotNo, int iconCount) {
        super(context);
        Log.i(TAG, "IconView(" + mediaId + ", " + spotNo + ", " + iconCount + ")");
    }

    public void setInterval(long seconds) {
        Log.i(TAG, "setInterval(" + seconds + ")");
    }

    public void setCenter(boolean center) {
        Log.i(TAG, "setCenter(" + center + ")");
    }

    public void setListener(AdListener listener) {
        Log.i(TAG, "setListener(" + listener + ")");
    }
}
