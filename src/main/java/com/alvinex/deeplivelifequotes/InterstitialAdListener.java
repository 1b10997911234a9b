/*
 * AdMob listener that asks the host to load a fresh ad with the stored context after each ad
 * closes; clicks and load failures are ignored.
 */
package com.alvinex.deeplivelifequotes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final JA host;
    final Context context;

    InterstitialAdListener(JA host, Context context) {
        this.host = host;
        this.context = context;
    }

    @Override
    public void onAdClosed() {
        host.loadAdMobAd(context);
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(int i) {

    }
}
