// Stand-in for the AdStir error code handed to AdListener.onError.
package com.ad_stir.ad;

public enum AdErrorCode {
    UNKNOWN
}
