// Stand-in for the Appnext SDK, which cannot be had here: an interstitial's callback.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
