/*
 * Base for the Robolectric tests, which starts the quote image server before each test. The
 * helpers build on one another: home launches StartingActivity, grid taps its status button,
 * viewer taps a grid cell, and follow checks each activity started along the way. Time moves only
 * through the main looper: idle advances the clock, draw also draws frames, and waitFor also waits
 * in real time for background threads.
 */
package com.alvinex.deeplivelifequotes;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import quoteserver.QuoteImageServer;

/** The app as the launcher starts it, on a 720x1280 screen, with the stand-in quote image server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppHarness {
    /**
     * Granted together, so that the status button opens MainActivity without asking.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    Application application;
    JA app;

    @Before
    public void startApp() throws Exception {
        // Cleared before every test, so that nothing from an earlier test's instance is reused.
        JA.instance = null;
        QuoteImageServer.start();
        application = RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the main looper and the background threads (Picasso, AsyncTask) run until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms looper time plus 20 ms real sleep: up to 15 s on the clock
        // and about 6 s of real time, after which the assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(50);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Advances the clock while drawing the window, so that view animations run. */
    static void draw(Activity activity, long millis) {
        View window = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // One frame per 50 ms step, so 300 ms draws six frames. The decor view must already have a
        // size, since a bitmap cannot have a zero width or height.
        for (long t = 0; t < millis; t += 50) {
            idle(50);
            window.draw(canvas);
        }
    }

    StartingActivity home() {
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        StartingActivity home = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        app = home.app;
        idle(100);
        return home;
    }

    Intent next() {
        // Takes the intent off the queue; gives null when nothing has started since the last call.
        return shadowOf(application).getNextStartedActivity();
    }

    /** Starts the activity the app has just asked for, which must be of the given type. */
    <T extends Activity> T follow(Class<T> type) {
        Intent intent = next();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    MainActivity grid() {
        shadowOf(application).grantPermissions(STORAGE);
        home().statusButton.performClick();
        return follow(MainActivity.class);
    }

    PagerActivity viewer(int index) {
        MainActivity grid = grid();
        // A cell built with no convertView is clicked directly, so this relies on getView putting
        // the click listener on the cell it returns.
        grid.adapter.getView(index, null, grid.quoteGrid).performClick();
        return follow(PagerActivity.class);
    }

    void offline() {
        // Removes the mobile network info, so the app sees no connection.
        shadowOf(application.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Repeats the action until an interstitial starts the cool-down: showRandomAd skips half its calls. */
    void untilCoolDown(Runnable action) {
        app.adsEnabled = true;
        // At most 40 tries with 100 ms of looper time each, 4 s in all.
        for (int i = 0; i < 40 && app.adsEnabled; i++) {
            action.run();
            idle(100);
        }
        assertFalse(app.adsEnabled);
    }
}
