/*
 * Wraps two ad SDKs behind one object that screens keep: Google Mobile Ads banners and
 * interstitials, and StartApp setup and ads, plus small helpers for a Play Store link and int
 * preferences. Banners need a container first: createAdLayout builds a LinearLayout and stores it
 * in adContainer, then loadTopBanner or loadBottomBanner add their AdView to it, as createAdView
 * does in one call. Interstitials come in two styles: loadInterstitial1 and loadInterstitial2 load
 * and show as soon as loading finishes, while prepareAd and prepareAlternateAd only load, and
 * showAd later shows the first slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AdHelper {
    /**
     * Hold the most recently created ads; each load or prepare call overwrites the matching field,
     * so only the latest one can be reached or shown from here.
     */
    AdView bannerAd1;
    InterstitialAd interstitialAd1;
    AdView bannerAd2;
    InterstitialAd interstitialAd2;
    /**
     * Ad unit ids handed to the Google SDK: the 1 ids serve the top banner and the first
     * interstitial slot, the 2 ids the bottom banner and the second slot.
     */
    String bannerUnitId1 = "YOUR_BANNER_AD_UNIT_ID_1";
    String bannerUnitId2 = "YOUR_BANNER_AD_UNIT_ID_2";
    String interstitialUnitId1 = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
     String interstitialUnitId2 = "YOUR_INTERSTITIAL_AD_UNIT_ID_2";
    private StartAppAd startAppAd;
    public static String appTag = "shivratri_photo_frame";
    /**
     * Both are set by createAdLayout; adContainer is null until then, and it is the layout the
     * banner loaders add to.
     */
    Context appContext;
    LinearLayout adContainer;

    /**
     * Needs createAdLayout first, otherwise adContainer is null and addView throws; SMART_BANNER
     * sizes the ad to the screen width.
     */
    public void loadTopBanner(Context context){

        bannerAd1 = new AdView(context);
        bannerAd1.setAdSize(AdSize.SMART_BANNER);
        bannerAd1.setAdUnitId(bannerUnitId1);
        adContainer.addView(bannerAd1);
        // build a request and load it into the banner
        bannerAd1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadTopBanner with the fixed BANNER size and the second unit id; it also needs
     * adContainer, and each banner lands beside the others in the horizontal row.
     */
    public void loadBottomBanner(Context context){

        bannerAd2 = new AdView(context);
        bannerAd2.setAdSize(AdSize.BANNER);
        bannerAd2.setAdUnitId(bannerUnitId2);
        adContainer.addView(bannerAd2);
        bannerAd2.loadAd(new AdRequest.Builder().build());
    }
    public void loadInterstitial1(Activity activity){
        interstitialAd1 = new InterstitialAd(activity);
        // ad unit id, request, then a listener that shows the ad once loaded
        interstitialAd1.setAdUnitId(interstitialUnitId1);
        interstitialAd1.loadAd(new AdRequest.Builder().build());
        // Showing from onAdLoaded makes the ad appear as soon as it is ready with no later call;
        // on failure only the base handler runs, so nothing is shown or retried.
        interstitialAd1.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd1.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    /**
     * Second slot with the same load, then show on load, behaviour as loadInterstitial1.
     */
    public void loadInterstitial2(Activity activity){
        interstitialAd2 = new InterstitialAd(activity);
        interstitialAd2.setAdUnitId(interstitialUnitId2);
        interstitialAd2.loadAd(new AdRequest.Builder().build());
        interstitialAd2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd2.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });
    }

    // Readies the ad SDKs; the screens call it before setContentView.
    public void initAds(Activity activity) {
        initStartApp(activity);
    }

    // A new ad layout holding a top banner.
    public LinearLayout createAdView(Context context) {
        // The returned layout is the object held in adContainer; the caller must add it to its
        // view hierarchy for the banner to appear.
        LinearLayout adView = createAdLayout(context);
        loadTopBanner(context);
        return adView;
    }

    // Loads the first interstitial without showing it; showAd shows it later.
    public void prepareAd(Activity activity) {
        interstitialAd1 = prepareInterstitial(activity, interstitialUnitId1);
    }

    // The same for the second interstitial slot.
    public void prepareAlternateAd(Activity activity) {
        interstitialAd2 = prepareInterstitial(activity, interstitialUnitId2);
    }

    /**
     * Creates and starts loading an interstitial with no listener, so it is never shown
     * automatically; the caller keeps it and shows it later.
     */
    private InterstitialAd prepareInterstitial(Activity activity, String unitId) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        return interstitialAd;
    }

    // Shows the interstitial that prepareAd loaded; does nothing when none was prepared.
    public void showAd(Activity activity) {
        // Only the first slot is checked, so an ad stored by prepareAlternateAd is not shown here.
        if (interstitialAd1 != null) {
            interstitialAd1.show();
        }
    }

    /**
     * Must run before StartApp ads are requested; disableSplash turns off that SDK's splash ad.
     */
    public void initStartApp(Activity context) {
        StartAppSDK.init(context, "YOUR_STARTAPP_APP_ID", false);
        StartAppAd.disableSplash();
    }

    public void showStartAppAd(Activity context) {
        // A new StartAppAd on every call: it shows first, then loadAd makes the same object fetch
        // another ad.
        startAppAd = new StartAppAd(context);
        startAppAd.showAd();
        startAppAd.loadAd();
    }

    /**
     * Opens the store URL built from the app's own package name; startActivity throws if no
     * installed app handles the link.
     */
    public void openPlayStorePage(Activity context){
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getApplicationContext().getPackageName())));
    }

    /**
     * Writes to the private "MyPref" file; commit writes synchronously on the calling thread, and
     * its success flag is ignored.
     */
    public void saveIntPreference(Activity context, String key, int value){
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
        editor.putInt(key,value);
        editor.commit();
    }

    /**
     * Reads the same "MyPref" file as saveIntPreference and returns 0 for a key that was never
     * saved.
     */
    public int getIntPreference(Activity context, String key){
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt(key,0);
    }

    public LinearLayout createAdLayout(Context context){
        // Each call replaces adContainer, so later banner loads go only into the newest layout; it
        // fills the parent's width, wraps its content's height and lays banners side by side.
        appContext = context;
        Log.d("TASG","entered layout code");
        adContainer = new LinearLayout(context);
        LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        adContainer.setLayoutParams(lparams);
        adContainer.setOrientation(LinearLayout.HORIZONTAL);
        return adContainer;
    }

}
