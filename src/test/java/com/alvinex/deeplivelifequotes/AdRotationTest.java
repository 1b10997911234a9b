/*
 * Checks the interstitial rotation on an app started through AppHarness.home, timing the
 * cool-down, while adsEnabled is false, on the looper clock. The tests pin an 18 s cool-down and
 * its restart on each new ad. They also check that calls made during the cool-down use up no
 * loaded ad, and how each network's interstitial is replaced after it is shown.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

public class AdRotationTest extends AppHarness {

    @Test
    public void randomAdStartsTheCoolDownWhichEndsAfter18Seconds() {
        home();
        untilCoolDown(() -> app.showRandomAd(application, true));
        // Counted from the call that showed an ad, ads are still off after 17 s and back on at 18
        // s.
        idle(17000);
        assertFalse(app.adsEnabled);
        idle(1000);
        assertTrue(app.adsEnabled);
    }

    @Test
    public void nothingIsShownDuringTheCoolDown() {
        home();
        // Starting the app already leaves ads off, so twenty alternating calls must leave both
        // loaded ads unused.
        assertFalse(app.adsEnabled);
        assertTrue(app.adMobInterstitial.isLoaded());
        for (int i = 0; i < 20; i++) {
            app.showRandomAd(application, i % 2 == 0);
        }
        assertTrue(app.adMobInterstitial.isLoaded());
        assertTrue(app.facebookInterstitial.isAdLoaded());
    }

    @Test
    public void anotherAdRestartsTheCoolDown() {
        home();
        app.startAdTimer();
        // A second start at 10 s moves the end from 18 s to 28 s: ads are still off at 20 s and
        // back on at 28 s.
        idle(10000);
        app.startAdTimer();
        idle(10000);
        assertFalse(app.adsEnabled);
        idle(8000);
        assertTrue(app.adsEnabled);
    }

    @Test
    public void adMobShowsALoadedAdAndLoadsTheNextOnClose() {
        home();
        idle(18000);
        InterstitialAd shown = app.adMobInterstitial;
        assertTrue(app.showAdMobAd(application));
        assertFalse(app.adsEnabled);
        idle(10);
        assertNotSame(shown, app.adMobInterstitial);
        assertTrue(app.adMobInterstitial.isLoaded());

        app.adMobInterstitial = null;
        assertFalse(app.showAdMobAd(application));
        idle(10);
        assertTrue(app.adMobInterstitial.isLoaded());
    }

    @Test
    public void facebookAlwaysLoadsAFreshAd() {
        home();
        idle(18000);
        com.facebook.ads.InterstitialAd loaded = app.facebookInterstitial;
        assertTrue(app.showFacebookAd(application));
        assertFalse(app.adsEnabled);
        com.facebook.ads.InterstitialAd fresh = app.facebookInterstitial;
        assertNotSame(loaded, fresh);
        // The fresh Facebook ad has not loaded yet, so showing it fails, and it is replaced as
        // well.
        assertFalse(app.showFacebookAd(application));
        assertNotSame(fresh, app.facebookInterstitial);
    }

    @Test
    public void appnextIsShownOnLoadAndItsCloseRestartsTheCoolDown() {
        home();
        idle(18000);
        app.loadAppnextAd(application);
        // Loading alone leaves ads on; the ad is shown once its load completes on the looper,
        // which turns them off.
        assertTrue(app.adsEnabled);
        idle(10);
        assertFalse(app.adsEnabled);
        app.adsEnabled = true;
        app.appnextInterstitial.showAd();
        idle(10);
        assertFalse(app.adsEnabled);
    }
}
