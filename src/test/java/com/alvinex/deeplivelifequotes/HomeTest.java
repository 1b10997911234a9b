/*
 * Checks StartingActivity as the launcher starts it. The tests cover what start-up fills in, the
 * splash and offline dialogs, the drawer rows, the more-apps list and tiles, the storage
 * permission gate in front of MainActivity and DownloadGrid, and the exit dialog. Each link is
 * checked through the data string of the next started intent, and settle drives the drawer's
 * slide.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeTest extends AppHarness {
    /**
     * This app's own market details page, which row 10 and the Rate button both open.
     */
    static final String STORE_PAGE = "market://details?id=com.alvinex.deeplivelifequotes";

    @Test
    public void startFillsTheScreenAndShufflesTheIds() {
        StartingActivity home = home();
        assertTrue(application instanceof JA);
        assertNotNull(JA.prefs);
        // 360 dp at the xhdpi factor of 2 gives 720 px.
        assertEquals(720, app.baseWidth);
        assertSame(app.typeface, home.topText.getTypeface());
        assertEquals(12, home.menuListView.getAdapter().getCount());
        assertEquals(35, home.appListView.getAdapter().getCount());
        List<Integer> ids = new ArrayList<>(app.imageIds);
        Collections.sort(ids);
        assertEquals(app.maxPages, ids.size());
        // Once sorted, the ids must be exactly 1 to maxPages, so the shuffle has no gaps and no
        // repeats.
        for (int i = 0; i < ids.size(); i++) assertEquals(i + 1, (int) ids.get(i));
        assertTrue(app.adMobInterstitial.isLoaded());
        assertTrue(app.facebookInterstitial.isAdLoaded());
        assertEquals(View.VISIBLE, home.adBar.getVisibility());
    }

    @Test
    public void splashGoesWhenItsAdLoadsOrItsTimeIsUp() {
        StartingActivity home = home();
        assertSame(home.splashDialog, ShadowDialog.getLatestDialog());
        // By the end of home's idle the splash is already closed, and ads are off for the
        // cool-down.
        assertFalse(home.splashDialog.isShowing());
        assertFalse(app.adsEnabled);

        idle(6000);
        home.splashDialog.show();
        // A fresh countdown of 6000 ms with 1 s ticks: the dialog is still open at 5.9 s and gone
        // at 6.1 s.
        new SplashCountdown(home, 6000, 1000).start();
        idle(5900);
        assertTrue(home.splashDialog.isShowing());
        idle(200);
        assertFalse(home.splashDialog.isShowing());
    }

    @Test
    public void offlineStartShowsAttention() {
        offline();
        StartingActivity home = home();
        // Offline, no splash dialog is made and an Attention alert appears instead; its positive
        // button closes it.
        assertNull(home.splashDialog);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(alert.isShowing());
    }

    @Test
    public void drawerOpensAndEachRowStartsItsPageAndClosesIt() {
        StartingActivity home = home();
        home.menuIcon.performClick();
        // The menu icon only opens the drawer and starts nothing.
        assertNull(next());
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(home.drawerFrame));

        row(home, 0);
        // Row 0 opens a details link with an empty id and also closes the drawer, which needs
        // settle to finish sliding.
        assertEquals("market://details?id=", next().getDataString());
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(home.drawerFrame));
        // Row 9 searches for the publisher, row 10 opens this app's page, and row 11 shares text
        // that ends with the app's web store link.
        row(home, 9);
        assertEquals("market://search?q=pub:", next().getDataString());
        row(home, 10);
        assertEquals(STORE_PAGE, next().getDataString());
        row(home, 11);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(home.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(home.shareText.endsWith("\nhttp://play.google.com/store/apps/details?id=com.alvinex.deeplivelifequotes"));
    }

    @Test
    public void storeLinksFallBackToTheWebWhenNoStoreAppIsThere() {
        StartingActivity home = home();
        // With checkActivities on, Robolectric throws when no activity resolves an intent, so the
        // market link fails and the app's web link is what gets started.
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        // A browser registered for http and https is what lets the web link resolve.
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, web);

        row(home, 9);
        assertEquals("https://play.google.com/store/search?q=pub:", next().getDataString());
        home.appListView.getAdapter().getView(3, null, home.appListView).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.price.fuel", next().getDataString());
    }

    @Test
    public void moreAppsRowsAndTilesOpenTheirStorePages() {
        StartingActivity home = home();
        // Tile 3 opens its app's market page; both Valentine views open a details link with an
        // empty id.
        home.appListView.getAdapter().getView(3, null, home.appListView).performClick();
        assertEquals("market://details?id=com.price.fuel", next().getDataString());
        home.valentineGif.performClick();
        assertEquals("market://details?id=", next().getDataString());
        home.valentineLetter.performClick();
        assertEquals("market://details?id=", next().getDataString());
    }

    @Test
    public void statusAndDownloadOpenTheirScreensOnceStorageIsGranted() {
        StartingActivity home = home();
        // Each request runs on a new home activity. Denying the second permission opens nothing,
        // and granting it opens the tapped button's screen.
        assertEquals(null, afterRequest(home, home.statusButton, PackageManager.PERMISSION_DENIED));
        StartingActivity second = home();
        assertEquals(MainActivity.class.getName(), afterRequest(second, second.statusButton, PackageManager.PERMISSION_GRANTED));
        StartingActivity third = home();
        assertEquals(DownloadGrid.class.getName(), afterRequest(third, third.downloadList, PackageManager.PERMISSION_GRANTED));

        shadowOf(application).grantPermissions(STORAGE);
        home.statusButton.performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        home.downloadList.performClick();
        assertEquals(DownloadGrid.class.getName(), next().getComponent().getClassName());
    }

    /** Taps the button, answers the storage request with the given result, and names what opened. */
    String afterRequest(StartingActivity home, View button, int result) {
        button.performClick();
        // Robolectric records the permission request as a started intent with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next().getAction());
        // The first permission is always granted here, so result alone decides the outcome.
        home.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, result});
        Intent opened = next();
        return opened == null ? null : opened.getComponent().getClassName();
    }

    @Test
    public void backShowsTheExitDialog() {
        StartingActivity home = home();
        home.onBackPressed();
        // Back opens the exit dialog and starts an animation on the Rate button. Later closes the
        // dialog, clears the animation and keeps the activity open.
        assertTrue(home.exitDialog.isShowing());
        assertNotNull(home.rateButton.getAnimation());
        home.exitDialog.findViewById(R.id.later).performClick();
        assertFalse(home.exitDialog.isShowing());
        assertNull(home.rateButton.getAnimation());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        // Rate closes the dialog and opens the store page; Exit finishes the activity.
        home.rateButton.performClick();
        assertFalse(home.exitDialog.isShowing());
        assertEquals(STORE_PAGE, next().getDataString());

        home.onBackPressed();
        home.exitDialog.findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    static void row(StartingActivity home, int position) {
        // Builds a fresh row with no convertView and clicks it, so the listener must be set inside
        // getView.
        home.menuListView.getAdapter().getView(position, null, home.menuListView).performClick();
    }

    /** DrawerLayout slides only in computeScroll. */
    static void settle(StartingActivity home) {
        // 40 steps of 20 ms give 800 ms of clock time, each followed by a computeScroll that moves
        // the drawer.
        for (int i = 0; i < 40; i++) {
            idle(20);
            home.drawerLayout.computeScroll();
        }
    }
}
