// Stand-in for the Google Mobile Ads SDK, which no registry here serves. With no ad server, a
// load fails, reported later on the main thread as an SDK does; the empty banner takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, this never checks that a unit id and size were set before loading.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        });
    }

    public void destroy() {
        listener = null;
    }
}
