/*
 * Restarts the host's ad timer each time the ad library reports that an ad was closed.
 */
package com.alvinex.deeplivelifequotes;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextClosedListener implements OnAdClosed {
    JA host;

    AppnextClosedListener(JA host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.startAdTimer();
    }
}
