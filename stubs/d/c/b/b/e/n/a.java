package d.c.b.b.e.n;

import android.util.Log;

/**
 * Stand-in for the Google services Logger.
 */
public class a {

    public final String tag;

    public a(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        Log.d(tag, message);
    }
}
