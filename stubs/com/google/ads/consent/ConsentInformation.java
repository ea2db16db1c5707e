package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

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

    /** getInstance */
    public static ConsentInformation e(Context context) {
        return new ConsentInformation(context);
    }

    /** getConsentStatus */
    public ConsentStatus b() {
        return ConsentStatus.valueOf(preferences().getString(STATUS_KEY, ConsentStatus.UNKNOWN.name()));
    }

    /** Stores the status that the consent form gave. */
    public void setConsentStatus(ConsentStatus status) {
        preferences().edit().putString(STATUS_KEY, status.name()).apply();
    }

    /** getHashedDeviceId: the MD5 of the device's Android id, in upper case */
    public String d() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** isTestDevice: no test device is ever added, so only an emulator is one */
    public boolean g() {
        return Build.FINGERPRINT.startsWith("generic");
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Stand-in for the task that updates the consent information: it reports the stored status. */
    public static class ConsentInfoUpdateTask extends AsyncTask<Void, Void, ConsentStatus> {

        public final ConsentInformation consentInformation;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation consentInformation, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.consentInformation = consentInformation;
            this.listener = listener;
        }

        @Override
        protected ConsentStatus doInBackground(Void... params) {
            return consentInformation.b();
        }

        @Override
        protected void onPostExecute(ConsentStatus status) {
            listener.b(status);
        }
    }
}
