package d.c.b.b.h.a;

import android.content.Context;

/**
 * Stand-in for the ads SDK's parcel of an ad request.
 */
public class dl2 {

    public final ko2 request;

    public dl2(ko2 request) {
        this.request = request;
    }

    public static dl2 a(Context context, ko2 request) {
        return new dl2(request);
    }
}
