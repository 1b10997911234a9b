/*
 * Application-wide state and interstitial ad control, shared through the static instance:
 * reference screen sizes, the image id list, the decoded quote template, preferences and store
 * choice. showRandomAd decides whether to try an ad and which network to try. Each show method
 * returns true only when an ad was displayed, and otherwise loads one for a later call. A
 * successful show calls startAdTimer, which sets adsEnabled false so showRandomAd does nothing
 * meanwhile. onCreate must run before loadFacebookAd, because it assigns the static prefs that
 * method reads.
 */
package com.alvinex.deeplivelifequotes;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.StrictMode;

import com.appnext.ads.interstitial.Interstitial;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.onesignal.OneSignal;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class JA extends Application {

    public static JA instance;
    /**
     * Reference size in pixels; layout code multiplies by these and divides by the design size of
     * 720 by 1280.
     */
    public int baseHeight = 1280;
    public int baseWidth = 720;
    public Typeface typeface;
    public int actionCount = 0;
    public int actionsPerAd = 30;
    /**
     * Assigned at the end of onCreate; loadFacebookAd reads the placement id from it, so a call
     * before then throws inside its try block and no ad is created.
     */
    static SharedPreferences prefs;
    public String key;
    public int maxPages = 998;
    public ArrayList<Integer> imageIds = new ArrayList<>();
    public ArrayList<String> quotes = new ArrayList<>();
    /**
     * Empty means not loaded yet, so getQuote reads and decodes the asset on first use; if decode
     * returns empty, the load is repeated on the next call.
     */
    String cachedJson = "";

    /**
     * Set false by startAdTimer after each ad shown; while it is false, showRandomAd returns at
     * once.
     */
    boolean adsEnabled = true;
    CountDownTimer adTimer = null;


    com.google.android.gms.ads.InterstitialAd adMobInterstitial = null;
    InterstitialAd facebookInterstitial;
    Interstitial appnextInterstitial;

    /**
     * Selects the store for both prefix methods; only 0, 1 and 2 give a prefix.
     */
    int storeIndex = 0;

    public static JA getInstance() {
        if (instance == null)
            instance = new JA();
        return instance;
    }

    /**
     * Converts a size designed for a 720-wide screen: scale(35) is 35 when baseWidth is 720 and
     * 52.5 when it is 1080.
     */
    public float scale(float source) {
        return baseWidth * source / 720;

    }


    /**
     * True when either the mobile or the wifi network info exists and is CONNECTED; a null context
     * gives false.
     */
    public boolean isNetworkConnected(Context context) {
        if (context == null)
            return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED) ||
                (cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED);

    }

    /**
     * Reads array.json into a buffer sized by available() and decodes it as UTF-8; on IOException
     * it prints the trace and returns empty.
     */
    public String readAssetJson(Context context) {
        try {
            InputStream is = context.getAssets().open("array.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return "";
        }
    }


    /**
     * The interstitial and its five callbacks are set up only on the first call; later calls reuse
     * it and just load again. Exceptions are swallowed.
     */
    public void loadAppnextAd(Context context) {

        try {
            if (appnextInterstitial == null) {
                appnextInterstitial = new Interstitial(context, context.getResources().getString(R.string.interstitial_id_appnext));
                appnextInterstitial.setBackButtonCanClose(true);
                appnextInterstitial.setOnAdLoadedCallback(new AppnextLoadedListener(this));
                appnextInterstitial.setOnAdOpenedCallback(new AppnextOpenedListener(this));
                appnextInterstitial.setOnAdClickedCallback(new AppnextClickedListener(this));
                appnextInterstitial.setOnAdClosedCallback(new AppnextClosedListener(this));
                appnextInterstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
            }
            appnextInterstitial.loadAd();
        }
        catch (Exception ex)
        {

        }
    }


    /**
     * Creates a fresh ad object on every call, using the stored placement id, or the default when
     * the preference is absent.
     */
    public void loadFacebookAd(Context context) {


        try {
            facebookInterstitial = new InterstitialAd(context, prefs.getString("Interstitial", "YOUR_FACEBOOK_PLACEMENT_ID"));
            facebookInterstitial.loadAd();
        }
        catch (Exception ex)
        {

        }
    }


    /**
     * Replaces any earlier AdMob interstitial with a new one and starts its load; the listener is
     * attached after loadAd.
     */
    public void loadAdMobAd(Context context) {
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(context);
        adMobInterstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new InterstitialAdListener(this, context));
    }



    /**
     * Sets a default StrictMode VM policy and starts OneSignal so that notifications still show
     * while the app is in front. It also unsubscribes when notifications are disabled, then opens
     * private preferences named after the app.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        }
        catch (Exception ex)
        {

        }

        prefs = getSharedPreferences(getResources().getString(R.string.app_name), Context.MODE_PRIVATE);

    }




    /**
     * Example: with imageIds [5, 9], pos 1 yields the template with the marker replaced by 9; pos
     * must be a valid index into imageIds, or get throws.
     */
    public String getQuote(Context context, int pos) {
        if (cachedJson.equals("")) {
            cachedJson = readAssetJson(context);
            cachedJson = decode(cachedJson);
        }
        // The decoded template marks the image id with JAINEX.
        return cachedJson.replace("JAINEX", String.valueOf(imageIds.get(pos)));
    }


    /**
     * If a loaded ad exists, it is shown, the cool-down starts and true is returned; otherwise, or
     * on any exception, a new ad is requested and false is returned.
     */
    public boolean showAdMobAd(Context context) {
        boolean shown = false;
        try {
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
                shown = true;
                startAdTimer();
            } else {
                loadAdMobAd(context);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            loadAdMobAd(context);
        }
        return shown;
    }

    /**
     * With imageIds [5, 9], pos 0 gives image_5.jpg.
     */
    public String getImagePath(int pos) {

        return "image_" + imageIds.get(pos) + ".jpg";
    }


    /**
     * Decrypts with key; any failure prints the trace and returns empty.
     */
    public String decode(String base) {

        String output = "";
        try {

            output = TextDecryptor.decrypt(key, base);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return output;
    }


    public String getStoreLinkPrefix() {
        if (storeIndex == 0)
            return "market://details?id=";
        if (storeIndex == 1)
            return "amzn://apps/android?p=";
        if (storeIndex == 2)
            return "samsungapps://ProductDetail/";
        return "";
    }


    public void startAdTimer() {

        try {
            // Cancelling the old timer first keeps only one cool-down running, so repeated shows
            // restart the wait.
            if (adTimer != null) {
                adTimer.cancel();
                adTimer = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Suspend interstitials and restart the cool-down timer.
        adsEnabled = false;
        // 18000 ms in total with 1000 ms ticks, an 18 second cool-down.
        adTimer = new ReadyTimer(this, 18000,
                1000).start();

    }


    public String getStoreUrlPrefix() {
        if (storeIndex == 0)
            return "http://play.google.com/store/apps/details?id=";
        if (storeIndex == 1)
            return "http://www.amazon.com/gp/mas/dl/android?p=";
        if (storeIndex == 2)
            return "http://www.samsungapps.com/appquery/appDetail.as?appId=";
        return "";
    }

    /**
     * Half of the calls show nothing. Otherwise, safe tries AdMob and falls back to loading
     * Appnext. Unsafe tries Facebook first in two of three cases (num1 0 or 1), then AdMob, then
     * an Appnext load; in the third case it skips Facebook.
     */
    public void showRandomAd(Context context, boolean safe) {
        if (!adsEnabled)
            return;
        Random rn = new Random();
        int num = rn.nextInt(2);
        if (num == 1) {
            if (safe) {
                if (showAdMobAd(context) == false)
                    loadAppnextAd(context);
            } else {

                Random rn1 = new Random();
                int num1 = rn1.nextInt(3);
                if (num1 <= 1) {
                    if (showFacebookAd(context) == false)
                        if (showAdMobAd(context) == false)
                            loadAppnextAd(context);
                } else {
                    if (showAdMobAd(context) == false)
                        loadAppnextAd(context);
                }
            }
        }
    }

    /**
     * A new Facebook ad is loaded after every attempt, shown or not, so the next call has a fresh
     * one.
     */
    public boolean showFacebookAd(Context context) {
        boolean shown = false;

        try {
            if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();
                shown = true;
                startAdTimer();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        loadFacebookAd(context);
        return shown;
    }

}
