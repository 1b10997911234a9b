package com.alvinex.deeplivelifequotes;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Base of the splash interstitial's listener; the events it does not override are ignored.
 */
class AdLoadCallback extends AdListener {

    /**
     * The context is not kept.
     */
    AdLoadCallback(Context context) {
    }
}
