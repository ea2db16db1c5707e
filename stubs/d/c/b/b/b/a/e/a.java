package d.c.b.b.b.a.e;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Stand-in for GoogleSignInClient.
 */
public class a {

    public final Context a_4;
    /** The options the client was made with. */
    public final Object c;

    public a(Context context, GoogleSignInOptions options) {
        this.a_4 = context;
        this.c = options;
    }

    /** Which sign-in the device offers, counted from 1; see h_2.a_4. Here: the sign-in screen. */
    public int c() {
        return 1;
    }
}
