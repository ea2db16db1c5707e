package com.google.android.gms.ads.initialization;

/**
 * Stand-in for OnInitializationCompleteListener.
 */
public interface OnInitializationCompleteListener {

    /** With the status of each ad adapter. */
    void onInitializationComplete(Object initializationStatus);
}
