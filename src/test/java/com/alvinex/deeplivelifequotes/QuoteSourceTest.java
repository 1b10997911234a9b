/*
 * Tests of how app.getQuote turns a position into an image URL. The id from app.imageIds is put
 * into a template, the URL points at the local image server, and that server answers with a JPEG.
 * A wrong app.key yields an empty string and keeps nothing, so the asset is read again on the next
 * call. The tests also check how getImagePath follows imageIds and how the store prefixes follow
 * storeIndex.
 */
package com.alvinex.deeplivelifequotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;

public class QuoteSourceTest extends AppHarness {

    @Test
    public void quoteIsTheTemplateWithTheImageIdAndItsImageLoads() throws Exception {
        home();
        String quote = app.getQuote(application, 7);
        // Quote URLs lead to a server on this machine, so the image fetch below needs no outside
        // network.
        assertTrue(quote.startsWith("http://localhost:"));
        assertTrue(quote.endsWith("/" + app.imageIds.get(7) + ".jpg"));
        // Two neighbouring quotes differ only in the id, which shows that one template is filled
        // per position.
        assertEquals(quote.replace("" + app.imageIds.get(7), "" + app.imageIds.get(8)), app.getQuote(application, 8));
        HttpURLConnection image = (HttpURLConnection) new URL(quote).openConnection();
        assertEquals(200, image.getResponseCode());
        assertEquals("image/jpeg", image.getContentType());
        assertTrue(image.getContentLength() > 0);
    }

    @Test
    public void aWrongKeyGivesNothingAndTheAssetIsReadAgainNextTime() {
        home();
        // Emptying cachedJson forces the next getQuote to read the asset again and decode it with
        // app.key.
        app.cachedJson = "";
        app.key = "wrong";
        // A wrong key gives an empty string rather than an exception.
        assertEquals("", app.getQuote(application, 0));
        app.key = application.getPackageName();
        String quote = app.getQuote(application, 0);
        assertTrue(quote.endsWith("/" + app.imageIds.get(0) + ".jpg"));
        // Once the right key has filled cachedJson, the key is no longer used, so the wrong one
        // returns the same URL.
        app.key = "wrong";
        assertEquals(quote, app.getQuote(application, 0));
    }

    @Test
    public void imagePathsAndStorePrefixes() {
        home();
        // getImagePath follows the id, not the position: position 3 holding id 42 gives
        // image_42.jpg.
        app.imageIds.set(3, 42);
        assertEquals("image_42.jpg", app.getImagePath(3));
        String[][] prefixes = {
            {"market://details?id=", "http://play.google.com/store/apps/details?id="},
            {"amzn://apps/android?p=", "http://www.amazon.com/gp/mas/dl/android?p="},
            {"samsungapps://ProductDetail/", "http://www.samsungapps.com/appquery/appDetail.as?appId="},
            {"", ""}};
        // storeIndex 0 to 2 pick the three store schemes with their web prefixes, and index 3
        // gives empty strings for both.
        for (int i = 0; i < prefixes.length; i++) {
            app.storeIndex = i;
            assertEquals(prefixes[i][0], app.getStoreLinkPrefix());
            assertEquals(prefixes[i][1], app.getStoreUrlPrefix());
        }
        assertFalse(app.getQuote(application, 3).contains("JAINEX"));
    }
}
