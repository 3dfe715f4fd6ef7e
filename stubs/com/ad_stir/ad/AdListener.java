// Stand-in for the AdStir ad listener: the three callbacks MainActivity implements; nothing calls them here.
package com.ad_stir.ad;

public interface AdListener {
    void onError(BaseAdView adView, AdErrorCode errCode);

    void onFailed(BaseAdView adView);

    void onReceived(BaseAdView adView);
}
