/*
 * Shows an app-open ad each time the whole process comes to the foreground, and otherwise preloads
 * one. The constructor registers for per-activity callbacks, which only track the latest started
 * or resumed activity. It also registers for process lifecycle events, whose ON_START calls
 * onStart. loadAd reads the ad unit id from the admob node in Firebase and asks the ads SDK to
 * load an ad; the success callback stores the ad and the time it loaded. An ad is usable only
 * while it is non-null and less than four hours old.
 */
package com.zentafen.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.core.ads.AppOpenAdCallback;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static and never written in this class. While it is true, onStart takes the else branch and
     * only tries to load.
     */
    public static boolean isShowingAd = false;

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    public DatabaseReference configRef;

    /**
     * Stays 0 until the first ad loads, but isAdAvailable is already false then because appOpenAd
     * is null.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Avoids requesting another ad while a fresh one is held.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };

        // A value listener on this node fires with the current data and again on every change, and
        // each delivery starts a new load.
        configRef = FirebaseDatabase.getInstance().getReference().child("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");

        ValueEventListener appOpenIdConfigListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot document) {
                // The ad unit id comes from the "appOpen_id" child of the config node.
                String app_open_id = document.child("appOpen_id").getValue().toString();
                AdRequest request = getAdRequest();

                // hand the request to the ads SDK, results are reported to loadCallback
                AppOpenAd.load(application, app_open_id, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };

        configRef.addValueEventListener(appOpenIdConfigListener);
    }

    private AdRequest getAdRequest() {
        String adRequestId = "B3EEABB8EE11C2BE770B684D95219ECB";
        AdRequest.Builder adBuilder = new AdRequest.Builder();
        adBuilder.addTestDevice(adRequestId);
        adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, MyApplication.extras);
        AdRequest request = adBuilder.build();

        return request;
    }

    public boolean isAdAvailable() {
        // A four-hour window. Older ads are treated as unavailable even though appOpenAd is still
        // set.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: an ad loaded 3 hours ago gives 10,800,000 ms, which is below 4 × 3,600,000 =
        // 14,400,000, so it is true. At 5 hours it is false.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is not the current activity.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Both started and resumed update this field, so it holds whichever activity most recently
        // reached either state.
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground, not
     * each time a single activity starts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback = new AppOpenAdCallback(this);

            // attach the full-screen callback and show the ad over the current activity
            appOpenAd.show(currentActivity, fullScreenContentCallback);

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // With no fresh ad to show, a load begins so an ad can be ready the next time the app
            // comes to the foreground.
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }
}
