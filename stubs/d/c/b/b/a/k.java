package d.c.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d.c.b.b.h.a.mo2;
import d.c.b.b.h.a.um2;

/**
 * Stand-in for BaseAdView: an empty banner that reaches no network. Loading gives it an ad manager
 * (which pause and resume reach) and tells the listener, on the main thread, that it loaded.
 */
public class k extends FrameLayout {

    public final mo2 d_4 = new mo2();
    public g_2 adSize;
    public String adUnitId;
    public c_2 adListener;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** loadAd */
    public void a(f_2 request) {
        d_4.h = new um2();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.w();
                }
            }
        });
    }
}
