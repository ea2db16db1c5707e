package d.c.b.b.h.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import d.c.b.b.f.b_2;

/**
 * Stand-in for the ads SDK's ad manager. It reaches no network: a load completes at once on the
 * main thread, and a shown ad shows nothing and is dismissed at once. Pause and resume are kept.
 */
public class um2 {

    public boolean paused;
    private fh2 loadListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Sets the app-open orientation. */
    public void r3(pl2 orientation) {
    }

    /** Sets the listener of an app-open load. */
    public void b2(fh2 listener) {
        loadListener = listener;
    }

    /** Loads an ad. */
    public void w3(dl2 request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.a(new hh2(um2.this));
                }
            }
        });
    }

    /** Shows an app-open ad over the activity. */
    public void m2(b_2<Activity> activity, final hh2.ShowCallbacks callbacks) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callbacks.d != null) {
                    callbacks.d.onAdShowedFullScreenContent();
                    callbacks.d.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    public void pause() throws RemoteException {
        paused = true;
    }

    /** resume */
    public void I() throws RemoteException {
        paused = false;
    }
}
