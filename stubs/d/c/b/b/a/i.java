package d.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for AdView, the banner.
 */
public class i extends k {

    public i(Context context) {
        super(context);
    }
}
