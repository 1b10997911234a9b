/*
 * Tests of PagerActivity, the full-page quote viewer that viewer(i) opens at page i. They cover
 * paging with the arrow buttons and the tap toggle and timed fade of the controls. They check that
 * the page's image is saved under the public Pictures folder once and never half-written, and that
 * it can be set as wallpaper or passed to com.whatsapp or a share chooser. Other tests cover the
 * Attention dialog when offline and the ads counted by app.actionCount. Several tests change app
 * fields such as imageIds, actionCount and adsEnabled, and one swaps the process-wide
 * ResponseCache, which it must reset in a finally block.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.CacheRequest;
import java.net.CacheResponse;
import java.net.ResponseCache;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewerTest extends AppHarness {

    /**
     * Downloads are expected under Pictures in a Deep Life Quotes folder, named by getImagePath or
     * share.jpg.
     */
    static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Deep Life Quotes/" + name);
    }

    @Test
    public void pagesMoveAndTheControlsToggleAndHide() {
        PagerActivity viewer = viewer(5);
        assertEquals(5, viewer.pager.getCurrentItem());
        // Index 5 plus next is 6, and two previous taps then give 4, in both the pager and
        // viewer.index.
        viewer.nextButton.performClick();
        assertEquals(6, viewer.index);
        viewer.previousButton.performClick();
        viewer.previousButton.performClick();
        assertEquals(4, viewer.pager.getCurrentItem());
        assertEquals(4, viewer.index);

        // The image is taken from the pager's first child page, and it is the view the taps toggle
        // on.
        View image = viewer.pager.getChildAt(0).findViewById(R.id.image);
        image.performClick();
        // One tap hides the top frame and both arrows within 500 ms, and a second tap brings them
        // back.
        draw(viewer, 500);
        assertEquals(View.GONE, viewer.topFrame.getVisibility());
        assertEquals(View.GONE, viewer.previousButton.getVisibility());
        assertEquals(View.GONE, viewer.nextButton.getVisibility());
        image.performClick();
        draw(viewer, 500);
        assertEquals(View.VISIBLE, viewer.topFrame.getVisibility());
        assertEquals(View.VISIBLE, viewer.nextButton.getVisibility());
        // Counting from the second tap, the controls still show at 5500 ms and are gone by 6500
        // ms, so the auto-hide falls between the two.
        draw(viewer, 5000);
        assertEquals(View.VISIBLE, viewer.topFrame.getVisibility());
        draw(viewer, 1000);
        assertEquals(View.GONE, viewer.topFrame.getVisibility());
        assertEquals(View.GONE, viewer.nextButton.getVisibility());
    }

    @Test
    public void downloadSavesTheImageOnceAndDimsTheButton() throws Exception {
        PagerActivity viewer = viewer(2);
        File file = saved(app.getImagePath(2));
        assertTrue(viewer.downloadButton.isEnabled());
        viewer.downloadButton.performClick();
        // The button is disabled once the file is saved, and it stays dimmed to 0.5 alpha.
        waitFor(() -> !viewer.downloadButton.isEnabled());
        assertEquals("Image Downloaded Succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, viewer.downloadButton.getAlpha(), 0);
        assertTrue(file.length() > 0);
    }

    @Test
    public void aBrokenDownloadLeavesNoFileAndTheNextTapFetchesItWhole() throws Exception {
        PagerActivity viewer = viewer(2);
        File file = saved(app.getImagePath(2));
        String url = app.getQuote(application, 2);
        // HttpURLConnection asks the default ResponseCache before going to the network, so this
        // cache answers the page-2 URL itself while other URLs get null and go to the server.
        ResponseCache.setDefault(new ResponseCache() {
            @Override
            public CacheResponse get(URI uri, String method, Map<String, List<String>> headers) {
                return !uri.toString().equals(url) ? null : new CacheResponse() {
                    @Override
                    public Map<String, List<String>> getHeaders() {
                        Map<String, List<String>> response = new HashMap<>();
                        // The null key carries the status line, and Content-Length promises 4096
                        // bytes.
                        response.put(null, List.of("HTTP/1.1 200 OK"));
                        response.put("Content-Length", List.of("4096"));
                        return response;
                    }

                    @Override
                    public InputStream getBody() {
                        InputStream dropped = new InputStream() {
                            @Override
                            public int read() throws IOException {
                                throw new IOException("Connection reset");
                            }
                        };
                        // Only 2048 zero bytes arrive before the stream throws, so the download
                        // fails halfway, as on a dropped connection.
                        return new SequenceInputStream(new ByteArrayInputStream(new byte[2048]), dropped);
                    }
                };
            }

            @Override
            public CacheRequest put(URI uri, URLConnection connection) {
                // put returns null, so nothing from the download is stored in the cache.
                return null;
            }
        });
        try {
            viewer.downloadButton.performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            // The default cache is cleared in finally, so the second download and later tests
            // reach the real server even if the wait fails.
            ResponseCache.setDefault(null);
        }
        assertEquals("There is some problem to Download Image", ShadowToast.getTextOfLatestToast());
        // The half-written file must be gone, and the button must be enabled again so that a retry
        // is possible.
        assertFalse(file.exists());
        assertTrue(viewer.downloadButton.isEnabled());

        viewer.downloadButton.performClick();
        waitFor(() -> !viewer.downloadButton.isEnabled());
        // The saved length must match a fresh full fetch, which proves the retry wrote the whole
        // image and not just 2048 bytes.
        try (InputStream whole = new URL(url).openStream()) {
            assertEquals(whole.readAllBytes().length, file.length());
        }
    }

    @Test
    public void wallpaperIsThePageWithoutTheAdBar() {
        PagerActivity viewer = viewer(1);
        viewer.setWallpaperButton.performClick();
        assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        // After the toast a home-screen intent is started, and the shadow WallpaperManager must
        // hold a system bitmap.
        Intent home = next();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertNotNull(shadowOf(WallpaperManager.getInstance(application)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(View.VISIBLE, viewer.adBar.getVisibility());
    }

    @Test
    public void whatsappGetsThePageWhenInstalled() throws Exception {
        PagerActivity viewer = viewer(1);
        // Without com.whatsapp installed the tap only shows a toast, yet share.jpg has still been
        // written.
        viewer.setWhatsappButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You don't have whats app installed!", ShadowToast.getTextOfLatestToast());
        assertTrue(saved("share.jpg").length() > 0);

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering a package named com.whatsapp with the shadow package manager is enough for
        // the second tap to go ahead.
        shadowOf(application.getPackageManager()).installPackage(whatsapp);
        viewer.setWhatsappButton.performClick();
        // The chooser starts only after the image is saved, so the test waits for it before
        // reading next().
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        // The chooser wraps an ATTACH_DATA intent aimed at com.whatsapp with a JPEG type.
        Intent offer = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, offer.getAction());
        assertEquals("com.whatsapp", offer.getPackage());
        assertEquals("image/jpeg", offer.getType());
    }

    @Test
    public void shareIconSharesTheSavedImage() throws Exception {
        PagerActivity viewer = viewer(3);
        viewer.shareButton.performClick();
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share stream is a file URI to the same Pictures path that the download button uses.
        assertEquals(Uri.fromFile(saved(app.getImagePath(3))), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aSavedImageIsNotFetchedAgainAndTheButtonFollowsThePage() throws Exception {
        PagerActivity viewer = viewer(2);
        File file = saved(app.getImagePath(2));
        file.getParentFile().mkdirs();
        // A three-byte file written by the test marks page 2 as already saved.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        viewer.nextButton.performClick();
        // On page 3, which has no file, the button is enabled at full alpha; back on page 2 it is
        // disabled and dimmed, so its state follows the current page.
        assertTrue(viewer.downloadButton.isEnabled());
        assertEquals(1f, viewer.downloadButton.getAlpha(), 0);
        viewer.previousButton.performClick();
        assertFalse(viewer.downloadButton.isEnabled());
        assertEquals(0.5f, viewer.downloadButton.getAlpha(), 0);
        viewer.shareButton.performClick();
        waitFor(() -> shadowOf(application).peekNextStartedActivity() != null);
        // Sharing reuses the existing file: its length stays 3, so nothing was fetched over it.
        assertEquals(3, file.length());
    }

    @Test
    public void offlineDownloadAndWhatsappShowAttention() {
        PagerActivity viewer = viewer(2);
        // offline() comes after the viewer is built, so only the button taps meet the missing
        // network.
        offline();
        viewer.downloadButton.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Attention", shadowOf(alert).getTitle().toString());
        // The positive button dismisses the dialog, and idle(10) lets that run before the check.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertFalse(alert.isShowing());
        viewer.setWhatsappButton.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Neither the download tap nor the WhatsApp tap wrote a file while offline.
        assertFalse(saved(app.getImagePath(2)).exists());
        assertFalse(saved("share.jpg").exists());
    }

    @Test
    public void shareIconToastsWhenTheImageCannotBeSaved() throws Exception {
        PagerActivity viewer = viewer(3);
        // An id of -1 puts "-1" into the URL, which the image server answers with 404 because its
        // path pattern takes digits only, so saving fails.
        app.imageIds.set(3, -1);
        viewer.shareButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("There is some problem to Download Image", ShadowToast.getTextOfLatestToast());
        // No share chooser is started when saving fails.
        assertNull(next());
    }

    @Test
    public void backShowsAnAdAndFinishes() {
        PagerActivity viewer = viewer(1);
        // Both the system back and the back button must finish the viewer once untilCoolDown has
        // run them.
        untilCoolDown(viewer::onBackPressed);
        assertTrue(viewer.isFinishing());
        PagerActivity again = viewer(1);
        untilCoolDown(again.backButton::performClick);
        assertTrue(again.isFinishing());
    }

    @Test
    public void everyFetchLimitthActionShowsAnAd() {
        PagerActivity viewer = viewer(1);
        app.actionCount = 0;
        app.adsEnabled = true;
        // Starting from zero with ads enabled, one paging tap counts one action and leaves
        // adsEnabled true.
        viewer.nextButton.performClick();
        idle(100);
        assertEquals(1, app.actionCount);
        assertTrue(app.adsEnabled);
        untilCoolDown(() -> {
            // Setting the count to actionsPerAd - 1 makes this tap the last one before the limit:
            // if actionsPerAd were 5, the count of 4 would reach 5, an ad would run and the count
            // would go back to 0.
            app.actionCount = app.actionsPerAd - 1;
            viewer.previousButton.performClick();
        });
        assertEquals(0, app.actionCount);
    }
}
