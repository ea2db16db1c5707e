package com.google.ads.consent;

/**
 * Stand-in for ConsentInfoUpdateListener.
 */
public interface ConsentInfoUpdateListener {

    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String errorDescription);
}
