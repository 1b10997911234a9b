/*
 * Shows the host's interstitial as soon as the ad library reports it loaded, then starts the
 * host's ad timer.
 */
package com.alvinex.deeplivelifequotes;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadedListener implements OnAdLoaded {
    JA host;

    AppnextLoadedListener(JA host) {
        this.host = host;
    }

    @Override
    public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
        try {
            // If showAd throws, startAdTimer is skipped and the exception is swallowed.
            host.appnextInterstitial.showAd();
            host.startAdTimer();
        } catch (Exception e) {
            //ignore exception
        }
    }
}
