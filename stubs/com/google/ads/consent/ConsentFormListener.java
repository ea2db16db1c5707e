package com.google.ads.consent;

/**
 * Stand-in for ConsentFormListener.
 */
public abstract class ConsentFormListener {

    /** onConsentFormOpened */
    public void d() {
    }

    /** onConsentFormError */
    public void b(String reason) {
    }

    /** onConsentFormLoaded */
    public void c() {
    }

    /** onConsentFormClosed */
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
    }
}
