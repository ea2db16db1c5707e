package d.c.d.q.r;

import d.c.d.q.g_2;
import d.c.d.q.n;

/**
 * Stand-in for ValueEventRegistration: a listener on a path of the database stand-in.
 */
public class p0 {

    public final g_2 database;
    public final n listener;
    public final String path;

    public p0(g_2 database, n listener, String path) {
        this.database = database;
        this.listener = listener;
        this.path = path;
    }
}
