// Stand-in for the Google Mobile Ads SDK, which cannot be had here: the banner size the app asks for.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
