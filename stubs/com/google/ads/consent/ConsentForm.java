package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * Stand-in for the consent SDK's ConsentForm: a plain dialog that fetches nothing. Loading
 * completes at once; the dialog offers the options that the builder asked for, stores the pick
 * and reports it to the listener.
 */
public class ConsentForm {

    public final Builder builder;
    private boolean loaded;
    public AlertDialog dialog;

    public ConsentForm(Builder builder) {
        this.builder = builder;
    }

    /**
     * Fetches nothing and marks the form as loaded on the next main-looper turn, unlike the SDK's
     * form, which loads its page into a WebView first.
     */
    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                builder.listener.onConsentFormLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            builder.listener.onConsentFormError("Consent form is not ready to be displayed.");
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(builder.context)
                .setMessage("Ads on this app can be personalized. Privacy policy: " + builder.privacyUrl)
                .setCancelable(false);
        if (builder.personalized) {
            dialogBuilder.setPositiveButton("Personalized ads", pick(ConsentStatus.PERSONALIZED));
        }
        if (builder.nonPersonalized) {
            dialogBuilder.setNegativeButton("Non-personalized ads", pick(ConsentStatus.NON_PERSONALIZED));
        }
        dialog = dialogBuilder.show();
        builder.listener.onConsentFormOpened();
    }

    private DialogInterface.OnClickListener pick(final ConsentStatus status) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ConsentInformation.getInstance(builder.context).setConsentStatus(status);
                // userPrefersAdFree is always false here; this form offers no ad-free option.
                builder.listener.onConsentFormClosed(status, false);
            }
        };
    }

    /** Stand-in for ConsentForm.Builder. */
    public static class Builder {

        public final Context context;
        public final URL privacyUrl;
        public ConsentFormListener listener = new ConsentFormListener() {
        };
        public boolean personalized;
        public boolean nonPersonalized;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
            this.privacyUrl = privacyUrl;
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            personalized = true;
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            nonPersonalized = true;
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
