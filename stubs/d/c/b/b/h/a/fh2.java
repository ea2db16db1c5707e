package d.c.b.b.h.a;

import d.c.b.b.a.v.a;

/**
 * Stand-in for the ads SDK's listener that hands a loaded app-open ad to its load callback.
 */
public class fh2 {

    public final a.a_2 callback;
    public final String adUnitId;

    public fh2(a.a_2 callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }

    public void a(hh2 ad) {
        callback.onAppOpenAdLoaded(ad);
    }
}
