/*
 * Android activity that hosts the libGDX game view inside a layout and acts as the game's Myads
 * bridge for interstitials, sharing and store and privacy links. onCreate builds the game view,
 * attaches the ad helper and then fills AppInfo's URLs, so the URL getters return null if called
 * before onCreate has finished.
 */
package com.garmerex.blast.cubepop.toycrush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import utils.Myads;

public class AndroidLauncher extends AndroidApplication implements Myads {

    RelativeLayout layout;
    MyAdMobAds adsObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MultiDex.install(this);
        setContentView(R.layout.actvity_main);

        final AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useAccelerometer = false;
        configuration.useCompass = false;
        // The wakelock keeps the screen on during play, and numSamples asks for 2 multisample
        // antialiasing samples.
        configuration.useWakelock = true;
        configuration.numSamples = 2;
        configuration.useImmersiveMode=true;
        // Passing this activity gives the game its Myads callbacks.
        View gameview = initializeForView(new MyGdxGame(this), configuration);

        layout = findViewById(R.id.add);
        layout.addView(gameview);
        // Created after the game view is added, so the banner in the same layout can be brought in
        // front of it.
        adsObj = new MyAdMobAds(this, layout);
        AppInfo.getAppData(this);
    }


    @Override
    public void showReward() {

    }

    @Override
    public void showInterstitial() {
        if (adsObj != null) {
            adsObj.showInterstitial();
        }
    }

    @Override
    public String getRateURL() {
        return AppInfo.RATE_URL;
    }

    @Override
    public String getStoreURL() {
        return AppInfo.STORE_URL;
    }

    @Override
    public void ShareMe() {
        // The shared text is the store details link for this app's own package name, so it follows
        // whatever package id the build is installed under.
        final String appPackageName = getApplicationContext().getPackageName();
        String message = "https://play.google.com/store/apps/details?id=" + appPackageName;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "2131296260(Open it in Google Play Store to Download the Application)");
        intent.putExtra(Intent.EXTRA_TEXT,message);
        // The chooser makes the user pick the target app each time.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @Override
    public String getPrivacyURL() {
        return AppInfo.PRIVACY_URL;
    }
}
