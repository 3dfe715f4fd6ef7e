// Stand-in for the Google Mobile Ads banner size: only the BANNER size that MainActivity asks for.
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * Holds no 320x50 size, unlike the real BANNER.
     */
    public static final AdSize BANNER = new AdSize();

    @Override
    public String toString() {
        return "BANNER";
    }
}
