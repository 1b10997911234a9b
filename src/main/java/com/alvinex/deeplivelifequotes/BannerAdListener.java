/*
 * Only onAdLoaded is overridden, and the activity argument is not kept. The message reaches the
 * handler's own looper, whatever thread the ad callback runs on.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the activity's handler with message 123 that the banner has loaded, so its ad bar shows.
 */
class BannerAdListener extends AdListener {
    final Handler handler;

    BannerAdListener(Activity activity, Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onAdLoaded() {
        handler.sendEmptyMessage(123);
    }
}
