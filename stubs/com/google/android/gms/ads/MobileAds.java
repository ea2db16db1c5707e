package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/**
 * Stand-in for MobileAds. There are no ad adapters to start here, so initialization completes at
 * once, on the main thread.
 */
public class MobileAds {

    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty map is passed, where the real SDK passes an InitializationStatus
                // object.
                listener.onInitializationComplete(Collections.emptyMap());
            }
        });
    }
}
