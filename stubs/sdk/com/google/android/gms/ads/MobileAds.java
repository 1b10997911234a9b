// Stand-in for the Google Mobile Ads SDK, which cannot be had here: there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing, unlike the SDK's initialize.
     */
    public static void initialize(Context context, String applicationId, Object settings) {
    }
}
