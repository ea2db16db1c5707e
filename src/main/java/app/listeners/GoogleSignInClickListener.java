package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.zentafen.activity.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        d.c.b.b.b.a.e.a signInClient = activity.googleSignInClient;
        Context context = signInClient.a_4;
        Intent signInIntent;
        // c() minus one indexes a_4, so c() counts from 1; the looked-up value picks one of three
        // intent variants.
        switch (d.c.b.b.b.a.e.h_2.a_4[signInClient.c() - 1]) {
            // Case 1 and the default build the same intent as case 2, then override its action.
            case 1: {
                GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                d.c.b.b.b.a.e.c.h_2.a.a("getFallbackSignInIntent()");
                signInIntent = d.c.b.b.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                break;
            }
            case 2:
                signInIntent = d.c.b.b.b.a.e.c.h_2.a(context, (GoogleSignInOptions) signInClient.c);
                break;
            default: {
                GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c;
                d.c.b.b.b.a.e.c.h_2.a.a("getNoImplementationSignInIntent()");
                signInIntent = d.c.b.b.b.a.e.c.h_2.a(context, options);
                signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                break;
            }
        }
        // The sign-in result comes back through the activity's onActivityResult with request code
        // 123.
        activity.startActivityForResult(signInIntent, 123);
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
    }
}
