// Stand-in for the AdStir base ad view: a plain View, so the layout holds it and its visibility can be set.
package com.ad_stir.ad;

import android.content.Context;
import android.view.View;

public class BaseAdView extends View {
    public BaseAdView(Context context) {
        super(context);
    }
}
