/*
 * Wraps the Mobile Ads SDK for one activity. The constructor starts the SDK, registers a test
 * device, loads the banner that lives in the given layout and starts loading an interstitial.
 * interstitialAdObj holds at most one ready interstitial and is cleared when it is shown,
 * dismissed or fails to load. A new load starts after a dismissal, or when a show is requested
 * with nothing ready. showInterstitial covers the screen with a loader dialog for three seconds
 * before the ad appears.
 */
package com.garmerex.blast.cubepop.toycrush;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.util.CollectionUtils;

public class MyAdMobAds {

    private AdView adView;

    private Activity activityObj;
    private RelativeLayout layout;
    private String banner_id;
    private String interstitial_id;
    private String app_test_device1;
    private InterstitialAd interstitialAdObj;

    public MyAdMobAds(Activity _activityObj, RelativeLayout _layout) {
        activityObj = _activityObj;
        layout = _layout;
        // The ad unit and test device ids come from string resources, so they can change per build
        // without code changes.
        banner_id = activityObj.getString(R.string.app_banner_id);
        interstitial_id = activityObj.getString(R.string.app_interstitial_id);
        app_test_device1 = activityObj.getString(R.string.test_device_id);
        // The completion callback is empty, and loading goes ahead without waiting for it.
        MobileAds.initialize(activityObj, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Requests from the listed device receive test ads.
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(CollectionUtils.listOf(app_test_device1))
                .build();
        MobileAds.setRequestConfiguration(configuration);
        loadBanner();
        createInterstitial();
    }

    public void loadBanner() {
        // The banner view must already exist inside the passed layout under R.id.adView.
        adView = layout.findViewById(R.id.adView);
        AdRequest adRequest = getRequest();
        adView.loadAd(adRequest);
        // Keeps the banner above the game view that shares the same layout.
        adView.bringToFront();
    }

    public void createInterstitial() {
        // Loading is asynchronous, so interstitialAdObj keeps its old value until a callback
        // fires.
        InterstitialAd.load(activityObj,interstitial_id, getRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        interstitialAdObj = interstitialAd;
                        interstitialAdObj.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if(interstitialAdObj !=null){
                                    interstitialAdObj =null;
                                }
                                // Reloading after a dismissal keeps one ad ready for the next
                                // request.
                                createInterstitial();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as it shows, so the same ad object is not shown
                                // twice.
                                interstitialAdObj =null;
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAdObj = null;
                    }
                });
    }

    public void showInterstitial() {

        // Dialogs and ad display must run on the UI thread, so callers on other threads, such as a
        // game render thread, can still call this.
        activityObj.runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialAdObj != null) {
                    RelativeLayout lLayout = new RelativeLayout(activityObj);
                    lLayout.setBackgroundResource(R.drawable.loader);
                    lLayout.setVerticalGravity(13);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activityObj, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    builder.setView(lLayout);
                    final AlertDialog adsDialog = builder.create();
                    adsDialog.show();
                    // After 3000 ms the ad shows only if the dialog is still open. If the dialog
                    // was closed, nothing is shown and the ad stays loaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adsDialog != null && adsDialog.isShowing()) {
                                interstitialAdObj.show(activityObj);
                                adsDialog.dismiss();
                            }
                        }
                    }, 3000);
                } else {
                    // With nothing ready, this starts a load so a later request can succeed; this
                    // request itself shows nothing.
                    createInterstitial();
                }
            }
        });
    }

    /**
     * A fresh default request each time, with no extra targeting.
     */
    public AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }
}
