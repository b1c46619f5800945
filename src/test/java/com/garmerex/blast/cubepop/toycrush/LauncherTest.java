/*
 * Runs the Android launcher under Robolectric through Device and checks what a player meets first.
 * It covers the libGDX view and banner placed in the launcher's layout, and the splash screen
 * seeding saved progress and loading sounds before the main menu. It also covers the menu buttons
 * opening the rate, privacy and share links and toggling sound, and an interstitial that shows
 * behind a loader dialog. Each test starts the app with Device.start and moves the game clock with
 * Device.seconds. idle moves the Android main looper's clock for the ad timings, and nextActivity
 * reads the intents the app started.
 */
package com.garmerex.blast.cubepop.toycrush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import device.Device;
import gameUi.LevelScene;
import gameUi.MainScene;
import gameUi.SplashScene;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import utils.AssetsManager;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void launchPlacesGameViewAndBannerAndAnswersLinks() {
        AndroidLauncher launcher = Device.start();
        // The libGDX view's parent is the launcher's own layout, the same layout the banner is
        // checked against below.
        assertSame(launcher.layout, ((AndroidGraphics) Gdx.graphics).getView().getParent());
        AdView banner = launcher.findViewById(R.id.adView);
        assertTrue("the banner was asked to load", banner.isLoading());
        // The banner is the layout's last child, so Android draws it after, and over, the game
        // view.
        assertSame(banner, launcher.layout.getChildAt(launcher.layout.getChildCount() - 1));
        assertNotNull(launcher.getStoreURL());
        // The rate link ends with the package id as its query value.
        assertTrue(launcher.getRateURL().endsWith("=com.garmerex.blast.cubepop.toycrush"));
        assertEquals(AppInfo.PRIVACY_URL, launcher.getPrivacyURL());
    }

    @Test
    public void splashSeedsPreferencesThenShowsMainMenu() {
        Device.start();
        assertTrue(Device.screen() instanceof SplashScene);
        // With no saved progress, the splash seeds it: level 1 open, score and time 0, time level
        // 1, and a starcount entry.
        assertEquals(1, MyGdxGame.getlevel());
        assertEquals(0, MyGdxGame.getscore());
        assertEquals(0, MyGdxGame.gettime());
        assertEquals(1, MyGdxGame.gettimelevel());
        assertTrue(MyGdxGame.prefs.contains("starcount"));
        assertNotNull(MyGdxGame.soundmanager.getSound("star2"));
        assertNotNull(MyGdxGame.soundmanager.getMusic("bgsound"));
        assertNotNull(AssetsManager.readyFont);
        // At 2.5 s the splash still shows, and one more second brings the main menu, so the switch
        // falls between 2.5 and 3.5 s.
        Device.seconds(2.5);
        assertTrue(Device.screen() instanceof SplashScene);
        Device.seconds(1);
        assertTrue(Device.screen() instanceof MainScene);
    }

    @Test
    public void mainMenuButtonsActWhenTheirPressEnds() {
        Device.start();
        // 3.2 s takes the app past the splash to the main menu, as in the test above.
        Device.seconds(3.2);
        Device.tap(70, 222);
        // A menu button acts only when its press animation ends: right after the tap no activity
        // has started, and 0.5 s later the rate link has.
        assertNull("not before the press animation ends", nextActivity());
        Device.seconds(0.5);
        assertEquals(AppInfo.RATE_URL, nextActivity().getDataString());
        Device.tap(296, 222);
        Device.seconds(0.5);
        Intent privacy = nextActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(AppInfo.PRIVACY_URL, privacy.getDataString());
        Device.tap(409, 222);
        Device.seconds(0.5);
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the share intent as its EXTRA_INTENT, and the shared text ends with
        // the package's store id.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.garmerex.blast.cubepop.toycrush"));

        // The actor under the sound button is taken before the taps, so its drawable can be
        // checked after each toggle.
        Image sound = (Image) ((Stage) Gdx.input.getInputProcessor()).hit(183, 222, true);
        Device.tap(183, 222);
        Device.seconds(0.3);
        assertFalse(MainScene.issound);
        assertSame(AssetsManager.soundOFFTexture, texture(sound));
        Device.tap(183, 222);
        Device.seconds(0.3);
        assertTrue(MainScene.issound);
        assertSame(AssetsManager.soundONTexture, texture(sound));

        // Play does not switch screens at once: the menu stays until the press animation ends,
        // within 0.5 s.
        Device.tap(240, 375);
        assertTrue(Device.screen() instanceof MainScene);
        Device.seconds(0.5);
        assertTrue(Device.screen() instanceof LevelScene);
    }

    @Test
    public void interstitialShowsAfterLoaderThenReloads() {
        AndroidLauncher launcher = Device.start();
        Device.seconds(1.2);
        // The request and show counters are kept as a baseline, and each check below is relative
        // to them.
        int requests = InterstitialAd.requests;
        int shows = InterstitialAd.shows;
        launcher.showInterstitial();
        AlertDialog loader = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loader.isShowing());
        // The ad shows behind a loader: not yet 2.9 s after the call, but by 3.1 s, when the
        // loader has also closed.
        idle(2900);
        assertEquals(shows, InterstitialAd.shows);
        idle(200);
        assertEquals(shows + 1, InterstitialAd.shows);
        assertFalse(loader.isShowing());
        assertEquals("a new ad is asked for once the shown one is dismissed", requests + 1, InterstitialAd.requests);

        // Straight after that show no ad is loaded, so the call opens no new loader, only asks for
        // another ad (baseline plus 2), and nothing shows in the next 4 s.
        launcher.showInterstitial();
        assertSame("no ad loaded yet: no loader", loader, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(requests + 2, InterstitialAd.requests);
        idle(4000);
        assertEquals(shows + 1, InterstitialAd.shows);

        launcher.showInterstitial();
        // Backing out of the loader cancels the show: 3.1 s later, past the point where the first
        // ad showed, the show count has not moved.
        ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
        idle(3100);
        assertEquals("the player closed the loader: no ad", shows + 1, InterstitialAd.shows);
    }

    /**
     * Advances the main looper's clock by ms, running the tasks that fall due in that time, such
     * as the loader's delayed show.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Takes the next intent the app started, removing it from the queue, or null when none was
     * started.
     */
    private static Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * The sound button draws through a SpriteDrawable, and its sprite's texture tells the on and
     * off states apart.
     */
    private static Texture texture(Image image) {
        return ((SpriteDrawable) image.getDrawable()).getSprite().getTexture();
    }
}
