package com.google.ads.consent;

/**
 * Stand-in for ConsentInfoUpdateListener.
 */
public interface ConsentInfoUpdateListener {

    /** onConsentInfoUpdated */
    void b(ConsentStatus consentStatus);

    /** onFailedToUpdateConsentInfo */
    void a(String errorDescription);
}
