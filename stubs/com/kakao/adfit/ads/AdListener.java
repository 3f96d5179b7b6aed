// Stand-in for the Kakao AdFit SDK, which no registry here serves; there is no ad server.
package com.kakao.adfit.ads;

public interface AdListener {
    void onAdLoaded();

    void onAdFailed(int errorCode);

    void onAdClicked();
}
