/*
 * Checks the app's ad flow with the main looper's clock driven by hand: the viewer's banner, the
 * interstitial's load and reload timing, the app-open ad across process stop and start, and the
 * consent choice reaching the ad request as npa. Each test runs against a local test site that is
 * closed afterwards. The interstitial ad and the extras are static on MyApplication, so their
 * state is visible from any activity.
 */
package com.zentafen.utils;

import static app.TestSite.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zentafen.activity.MainActivity;
import com.zentafen.activity.ViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.TestSite;
import app.fragments.HomeFragment;
import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private TestSite site;

    @Before
    public void start() throws Exception {
        site = new TestSite();
    }

    @After
    public void stop() {
        site.close();
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due, so
     * delayed ad loads fire without waiting in real time.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Once loaded, the banner is the only child of adsLayout and carries the unit id banner. The
     * activity's pause and resume reach it.
     */
    @Test
    public void theViewerBannerLoadsIntoItsLayoutAndFollowsPauseAndResume() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewActivity.class).putExtra("images", site.url + "w.png");
        ActivityController<ViewActivity> controller = Robolectric.buildActivity(ViewActivity.class, intent).setup();
        ViewActivity viewer = controller.get();
        // AdView reports its load from a task posted to the main looper, hence the wait before the
        // layout is read.
        waitUntil(() -> viewer.adsLayout.getChildCount() == 1);
        assertSame(viewer.adView, viewer.adsLayout.getChildAt(0));
        assertEquals("banner", viewer.adView.adUnitId);

        controller.pause();
        assertTrue(viewer.adView.paused);
        controller.resume();
        assertFalse(viewer.adView.paused);
    }

    /**
     * Traces the interstitial's timing. There is no ad when the list shows its three items, and
     * one is loaded within 10 s. Tapping a wallpaper uses it up, it is still missing 60 s later,
     * and it is loaded again by 121 s after the tap. So the reload comes more than 60 s and at
     * most 121 s after the tap.
     */
    @Test
    public void aLoadedInterstitialShowsOnAWallpaperTapAndLoadsAgainLater() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Waits for three bound items, since the tap below needs a child to exist.
        waitUntil(() -> home.recyclerView.getChildCount() == 3);
        assertFalse(MyApplication.interstitialAd.isLoaded());
        pass(10000);
        assertTrue(MyApplication.interstitialAd.isLoaded());

        home.recyclerView.getChildAt(0).performClick();
        assertFalse(MyApplication.interstitialAd.isLoaded());
        pass(60000);
        assertFalse(MyApplication.interstitialAd.isLoaded());
        pass(61000);
        assertTrue(MyApplication.interstitialAd.isLoaded());
    }

    /**
     * Process ON_STOP followed by ON_START models the app returning to the foreground. The first
     * start loads an ad, and the manager holds MainActivity as its current activity. A stop alone
     * leaves that ad in place. The next start replaces it with a newly loaded one and leaves no ad
     * marked as showing.
     */
    @Test
    public void theAppOpenAdShowsOnTheNextStartAndTheNextOneLoads() throws Exception {
        // The process lifecycle as ProcessLifecycleOwner reports it; set here, as the activities
        // of earlier tests in this sandbox still count as started.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        AppOpenManager manager = new AppOpenManager((MyApplication) RuntimeEnvironment.getApplication());
        // The manager is expected to hold this activity as currentActivity once it is set up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        waitUntil(() -> manager.appOpenAd != null);
        AppOpenAd first = manager.appOpenAd;
        assertTrue(manager.isAdAvailable());
        assertSame(main, manager.currentActivity);

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertSame(first, manager.appOpenAd);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        waitUntil(() -> manager.appOpenAd != null && manager.appOpenAd != first);
        assertFalse(AppOpenManager.isShowingAd);
    }

    /**
     * The consent dialog appears on MainActivity, and its negative button stores NON_PERSONALIZED.
     * Calling onCreate again by hand then turns the stored status into npa "1" in the static
     * extras and in the AdMob extras of the application's ad request.
     */
    @Test
    public void theConsentFormShowsOnTheMainScreenAndNonPersonalizedSetsNpa() throws Exception {
        // npa starts unset, so the "1" checked later can only come from the choice made in this
        // test.
        assertNull(MyApplication.extras.getString("npa"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.consentForm != null && main.consentForm.dialog != null);
        AlertDialog form = main.consentForm.dialog;
        assertTrue(form.isShowing());

        // The negative button is the non-personalized option.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the main looper run what closing the dialog posted before the stored status is
        // read.
        pass(100);
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(main).getConsentStatus());
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        application.onCreate();
        assertEquals("1", MyApplication.extras.getString("npa"));
        // Another 100 ms passes on the main looper before the ad request built after onCreate is
        // read.
        pass(100);
        assertEquals("1", application.adRequest.networkExtras.get(AdMobAdapter.class).getString("npa"));
    }
}
