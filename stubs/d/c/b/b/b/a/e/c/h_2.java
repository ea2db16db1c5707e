package d.c.b.b.b.a.e.c;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for the Google sign-in helpers: the intent that asks the Google sign-in screen for an
 * account. The screen answers with the extras "googleSignInAccount" and "googleSignInStatus".
 */
public class h_2 {

    public static final d.c.b.b.e.n.a a = new d.c.b.b.e.n.a("GoogleSignInCommon");

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }
}
