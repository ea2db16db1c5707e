package d.c.b.b.e.l;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for ApiException: a Google services call that ended with a failed status.
 */
public class b_2 extends Exception {

    public final Status status;

    public b_2(Status status) {
        super("Status code " + status.code);
        this.status = status;
    }
}
