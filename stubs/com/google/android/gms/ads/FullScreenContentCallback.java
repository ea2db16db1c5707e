package com.google.android.gms.ads;

/**
 * Stand-in for FullScreenContentCallback.
 */
public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
