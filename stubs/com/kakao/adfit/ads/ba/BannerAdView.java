// Stand-in for the Kakao AdFit SDK, which no registry here serves. With no ad server, a load
// fails, reported later on the main thread as an SDK does; the empty banner takes no room.
package com.kakao.adfit.ads.ba;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.kakao.adfit.ads.AdListener;

public class BannerAdView extends FrameLayout {
    /** The error code a load reports when no ad is served. */
    public static final int NO_AD = 302;

    private AdListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setClientId(String clientId) {
    }

    public void setRequestInterval(int seconds) {
    }

    public void setAdUnitSize(String size) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailed(NO_AD);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
