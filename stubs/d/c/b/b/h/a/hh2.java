package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's app-open ad: the manager that shows it and the callbacks that the
 * show reports to.
 */
public class hh2 extends d.c.b.b.a.v.a {

    public final um2 a;
    public final ShowCallbacks b = new ShowCallbacks();

    public hh2(um2 manager) {
        this.a = manager;
    }

    /** Holds the full-screen callback of the show. */
    public static class ShowCallbacks {
        public d.c.b.b.a.l d;
    }
}
