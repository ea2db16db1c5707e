package com.google.ads.mediation.admob;

/**
 * Stand-in for the AdMob network's adapter: the class under which an ad request carries the
 * extras (such as the consent's "npa") meant for AdMob itself.
 */
public class AdMobAdapter {
}
