/*
 * Both providers are set up before super.onCreate, so MyApplication's start-up already finds
 * Picasso's context and the process lifecycle owner in place. Their authorities copy the
 * manifest's package-name-plus-suffix form.
 */
package com.zentafen.utils;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric takes this in place of MyApplication. It creates the manifest's providers before
 * the app starts, as Android does and Robolectric does only lazily.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(PicassoProvider.class, getPackageName() + ".com.squareup.picasso");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, getPackageName() + ".lifecycle-process");
        super.onCreate();
    }
}
