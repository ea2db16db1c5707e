package d.c.b.b.h.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's builder of an ad manager.
 */
public class ul2 {

    public final String adUnitId;

    public ul2(ql2 clientApi, Context context, fl2 adSize, String adUnitId, cb adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object b(Context context, boolean remote) {
        return new um2();
    }
}
