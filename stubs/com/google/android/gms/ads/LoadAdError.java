package com.google.android.gms.ads;

/**
 * Stand-in for LoadAdError. The ad stand-ins never fail to load.
 */
public class LoadAdError {
}
