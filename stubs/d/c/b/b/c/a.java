package d.c.b.b.c;

import android.util.Log;

/**
 * Stand-in for the ads log of the Google services.
 */
public class a {

    /** Logs an ads error. */
    public static void q3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Logs an ads warning. */
    public static void z3(String message) {
        Log.w("Ads", message);
    }
}
