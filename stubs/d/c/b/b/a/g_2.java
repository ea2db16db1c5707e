package d.c.b.b.a;

/**
 * Stand-in for AdSize.
 */
public class g_2 {

    /** BANNER */
    public static final g_2 n = new g_2(320, 50);

    public final int width;
    public final int height;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
