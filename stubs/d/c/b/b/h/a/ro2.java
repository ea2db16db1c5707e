package d.c.b.b.h.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

import d.c.b.b.a.a0.c_2;

/**
 * Stand-in for the Mobile Ads initializer. There are no ad adapters to start here, so
 * initialization completes at once, on the main thread.
 */
public class ro2 {

    private static final ro2 INSTANCE = new ro2();

    public String appId;

    public static ro2 f() {
        return INSTANCE;
    }

    /** initialize */
    public void c(Context context, String appId, final c_2 listener) {
        if (appId != null) {
            this.appId = appId;
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a(Collections.emptyMap());
                }
            });
        }
    }
}
