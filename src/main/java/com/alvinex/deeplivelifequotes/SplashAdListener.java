/*
 * Handles the splash interstitial's load. If the splash dialog is still showing when the ad loads,
 * it closes the dialog, shows the ad if it is loaded and starts the app's ad cool-down. Failed
 * loads do nothing.
 */
package com.alvinex.deeplivelifequotes;

import android.content.Context;

import com.google.android.gms.ads.InterstitialAd;

class SplashAdListener extends AdLoadCallback {
    final StartingActivity activity;
    final InterstitialAd interstitialAd;

    SplashAdListener(StartingActivity startingActivity, Context context, InterstitialAd interstitialAd) {
        super(context);
        this.activity = startingActivity;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdLoaded() {
        // If the dialog has already closed, the ad is not shown here; any exception is swallowed.
        try {
            if (this.activity.splashDialog != null && this.activity.splashDialog.isShowing()) {
                this.activity.splashDialog.dismiss();
                if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
                this.activity.app.startAdTimer();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
