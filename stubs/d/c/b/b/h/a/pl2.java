package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's app-open ad orientation.
 */
public class pl2 {

    public final int orientation;

    public pl2(int orientation) {
        this.orientation = orientation;
    }
}
