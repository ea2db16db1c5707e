package com.zentafen.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import d.c.b.b.a.b0.b.l0;
import d.c.b.b.a.v.a;
import d.c.b.b.h.a.cb;
import d.c.b.b.h.a.cm2;
import d.c.b.b.h.a.dl2;
import d.c.b.b.h.a.fh2;
import d.c.b.b.h.a.fl2;
import d.c.b.b.h.a.hh2;
import d.c.b.b.h.a.ko2;
import d.c.b.b.h.a.no2;
import d.c.b.b.h.a.pl2;
import d.c.b.b.h.a.ql2;
import d.c.b.b.h.a.ul2;
import d.c.b.b.h.a.um2;

import app.core.ads.AppOpenAdCallback;

import java.util.Date;

/**
 * Tracks the foreground activity through lifecycle callbacks. On each start event it shows the
 * held app-open ad or begins loading one.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so shared across instances. onStart shows nothing while it is true, and this class
     * never sets it.
     */
    public static boolean isShowingAd = false;

    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    public DatabaseReference configRef;

    /**
     * While this stays 0, the age check sees the whole epoch time as the age and fails, so a held
     * ad counts as unavailable.
     */
    public long loadTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Returns early when a fresh ad is held, so no second load is started.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new a.a_2() {
                    @Override
                    public void onAppOpenAdLoaded(a ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }
                };

        // The ad unit id is read from this config document on every load rather than stored.
        configRef = FirebaseDatabase.getInstance().getReference().child("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");

        ValueEventListener appOpenIdConfigListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot document) {
                String app_open_id = document.child("appOpen_id").getValue().toString();
                ko2 request = getAdRequest();
                MyApplication context = application;
                a.a_2 callback = loadCallback;

                // hand the request to the ads SDK, results are reported to loadCallback
                l0.j(context, "Context cannot be null.");
                l0.j(app_open_id, "adUnitId cannot be null.");
                cb adapterCreator = new cb();
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    fl2 adSize = fl2.R();
                    ql2 clientApi = cm2.j.b;
                    um2 adManager = (um2) new ul2(clientApi, context, adSize, app_open_id, adapterCreator).b(context, false);
                    adManager.r3(new pl2(1));
                    adManager.b2(new fh2(callback, app_open_id));
                    adManager.w3(dl2.a(context, request));
                } catch (RemoteException e) {
                    // A failed remote call is only logged. The next start event tries again
                    // through loadAd.
                    d.c.b.b.c.a.q3("#007 Could not call remote method.", e);
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };

        configRef.addValueEventListener(appOpenIdConfigListener);
    }

    private ko2 getAdRequest() {
        String adRequestId = "B3EEABB8EE11C2BE770B684D95219ECB";
        no2 adBuilder = new no2();
        adBuilder.d.add(adRequestId);
        adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, MyApplication.extras);
        ko2 request = new ko2(adBuilder);

        return request;
    }

    public boolean isAdAvailable() {
        // An ad is available only if one is held and it was loaded under 4 hours ago.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // For example, an ad loaded 3 h ago gives 10,800,000 ms, which is below 3,600,000 × 4 =
        // 14,400,000, so it is still valid.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that was not current. The show
        // path then runs with a null activity.
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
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

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When nothing can be shown, a load starts instead, so a start event can only show an ad
        // loaded before it.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenAdCallback fullScreenContentCallback ;
            fullScreenContentCallback = new AppOpenAdCallback(this);
            a         showAd = appOpenAd;
            Activity activity = currentActivity;

            // attach the full-screen callback and show the ad over the current activity
            hh2 adImpl = (hh2) showAd;
            adImpl.b.d = fullScreenContentCallback;
            // A null activity does not stop the show. It only writes a log.
            if (activity == null) {
                d.c.b.b.c.a.z3("The activity for show is null, will proceed with show using the context provided when loading the ad.");
            }
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adImpl.a.m2(new d.c.b.b.f.b_2<>(activity), adImpl.b);
            } catch (RemoteException e) {
                d.c.b.b.c.a.q3("#007 Could not call remote method.", e);
            }


        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }

        Log.d("AppOpenManager", "onStart");
    }
}
