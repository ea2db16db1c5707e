package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for GoogleSignIn: the client, and the account that the Google sign-in screen's result
 * carries. A result without an account fails as cancelled.
 */
public class GoogleSignIn {

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : data.<GoogleSignInAccount>getParcelableExtra("googleSignInAccount");
        if (account == null) {
            // A missing account always fails as cancelled, where the real client reports the
            // status that the result carries.
            return new Task<>(null, new ApiException(Status.RESULT_CANCELED));
        }
        return new Task<>(account, null);
    }
}
