package d.c.b.b.c;

import android.util.Log;

import com.google.android.gms.common.api.Status;

import d.c.b.b.e.l.b_2;
import d.c.b.b.l.d0;
import d.c.b.b.l.i;

/**
 * Stand-in for the Google services helpers that the app calls: tasks made from a result or a
 * failure, and the ads log.
 */
public class a {

    /** Tasks.forResult */
    public static <T> i<T> w(T result) {
        return new d0<>(result, null);
    }

    /** Tasks.forException */
    public static <T> i<T> v(Exception error) {
        return new d0<>(null, error);
    }

    /** The ApiException for a status. */
    public static b_2 x(Status status) {
        return new b_2(status);
    }

    /** Logs an ads error. */
    public static void q3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    /** Logs an ads warning. */
    public static void z3(String message) {
        Log.w("Ads", message);
    }
}
