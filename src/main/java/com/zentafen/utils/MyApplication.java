/*
 * Sets up ads once per process start. onCreate starts AppOpenManager and builds the shared extras
 * bundle, adding "npa" when consent is non-personalized. It then reads the admob config node once.
 * When the config arrives, it initializes Mobile Ads with the app id, creates the interstitial and
 * schedules its first load for 10 seconds later. The ad listener reloads 2 minutes after each
 * close and retries once after a failed load, while the static showInterstitial lets any screen
 * show the ad if it has loaded.
 */
package com.zentafen.utils;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class MyApplication extends Application {

    /**
     * Static so showInterstitial works without the application instance. It stays null until the
     * config arrives.
     */
    public static InterstitialAd interstitialAd;
    public DatabaseReference remoteConfig;
    public AdRequest adRequest;
    /**
     * Limits retries after failures. The first failure sets it and reloads, and a second failure
     * in a row finds it already set and stops; only a shown ad clears it.
     */
    public static boolean interstitialLoadRequested;
    /**
     * AppOpenManager also attaches this bundle to its requests, so the consent flag applies to
     * both ad types.
     */
    public static Bundle extras;

    public static void showInterstitial() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Clearing the flag lets the next failed load retry once more.
            interstitialLoadRequested = false;
        } else {
            Log.d("AdsConfig", "The interstitial wasn't loaded yet.");
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The instance is not kept here; registering itself in its constructor keeps it reachable
        // through the lifecycle callbacks.
        AppOpenManager appOpenManager = new AppOpenManager(this);

        extras = new Bundle();
        ConsentInformation consentInformation;
        consentInformation = ConsentInformation.getInstance(getApplicationContext());

        // Only the non-personalized status adds the flag, and every other status leaves the bundle
        // empty.
        if (consentInformation.getConsentStatus().equals(ConsentStatus.NON_PERSONALIZED)) {
            extras.putString("npa", "1");
        }


        remoteConfig = FirebaseDatabase.getInstance().getReference()
                .child("admob/wallpapers-scaryclowen-horrorimage-creepyphoto");

        ValueEventListener admobConfigListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot document) {
                String app_id = document.child("app_id").getValue().toString();
                MobileAds.initialize(MyApplication.this, app_id);

                String interstitial_id = document.child("interstitial_id").getValue().toString();

                interstitialAd = new InterstitialAd(MyApplication.this);
                interstitialAd.setAdUnitId(interstitial_id);
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                // The consent extras go with every request, so "npa" asks for non-personalized ads.
                adBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = adBuilder.build();

                // Waits 10000 ms, or ten seconds. The Handler posts to the thread of this Firebase
                // callback, which is the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd(adRequest);
                    }
                }, 10000);

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                interstitialAd.loadAd(adRequest);
                            }

                        }, 120000);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        if (!interstitialLoadRequested) {
                            interstitialLoadRequested = true;
                            interstitialAd.loadAd(adRequest);
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        Log.d("AdsConfig", "onAdLoaded: Interstitial Ad Loaded ");
                    }
                });
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };

        // A single-value read, so the config is fetched once per process and later changes are
        // ignored until the app restarts.
        remoteConfig.addListenerForSingleValueEvent(admobConfigListener);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
