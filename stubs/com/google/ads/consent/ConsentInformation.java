package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

/**
 * Stand-in for the consent SDK's ConsentInformation. It reaches no network: the status is the one
 * that the consent form stored on this device, UNKNOWN until then.
 */
public class ConsentInformation {

    public static final String PREFERENCES = "mobileads_consent";
    public static final String STATUS_KEY = "consent_status";

    public final Context context;

    public ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a new object on every call, unlike the SDK's singleton.
     */
    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation(context);
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences().getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    /** Stores the status that the consent form gave. */
    public void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString(STATUS_KEY, status.name()).apply();
    }

    /** Reports the stored status to the listener, off the main thread and then on it. */
    public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
        // Asks no server and never calls onFailedToUpdateConsentInfo, unlike the SDK, which
        // fetches the status from Google's servers.
        new AsyncTask<Void, Void, ConsentStatus>() {
            @Override
            protected ConsentStatus doInBackground(Void... params) {
                return getConsentStatus();
            }

            @Override
            protected void onPostExecute(ConsentStatus status) {
                listener.onConsentInfoUpdated(status);
            }
        }.execute();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
