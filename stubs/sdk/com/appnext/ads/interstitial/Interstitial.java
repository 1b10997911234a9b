// Stand-in for the Appnext SDK, which cannot be had here: a load succeeds later on the main looper;
// showAd() shows nothing and reports the ad closed.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public class Interstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private OnAdLoaded loaded;
    private OnAdClosed closed;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setBackButtonCanClose(boolean canClose) {
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        loaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        closed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loaded != null) loaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            }
        });
    }

    /**
     * Shows nothing and reports the ad closed at once, unlike the Appnext SDK, where the close
     * callback waits for the user to dismiss a full-screen ad.
     */
    public void showAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (closed != null) closed.onAdClosed();
            }
        });
    }
}
