// Stand-in for the Facebook Audience Network SDK, which cannot be had here: a load succeeds later on the
// main looper; show() shows nothing and uses the ad up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Shows nothing here, while the real show() opens a full-screen ad.
     */
    public void show() {
        loaded = false;
    }
}
