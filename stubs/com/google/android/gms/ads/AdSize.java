// Stand-in for the Google Mobile Ads SDK, which no registry here serves; there is no ad server.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Unlike the SDK's 320x50 BANNER, this one carries no width or height.
     */
    public static final AdSize BANNER = new AdSize();
}
