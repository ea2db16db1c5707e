package d.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for InterstitialAd: it reaches no network and shows nothing. A load completes on the
 * main thread; showing a loaded ad uses it up and closes it at once.
 */
public class n {

    public final Context context;
    public String adUnitId;
    public c_2 adListener;
    private boolean loaded;

    public n(Context context) {
        this.context = context;
    }

    /** isLoaded */
    public boolean a() {
        return loaded;
    }

    /** loadAd */
    public void b(f_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.w();
                }
            }
        });
    }

    /** setAdListener */
    public void c(c_2 adListener) {
        this.adListener = adListener;
    }

    /** setAdUnitId */
    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** show */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.e();
                }
            }
        });
    }
}
