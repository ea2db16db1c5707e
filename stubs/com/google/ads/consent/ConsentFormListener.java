package com.google.ads.consent;

/**
 * Stand-in for ConsentFormListener.
 */
public abstract class ConsentFormListener {

    public void onConsentFormOpened() {
    }

    public void onConsentFormError(String reason) {
    }

    public void onConsentFormLoaded() {
    }

    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
