package d.c.b.b.a;

/**
 * Stand-in for AdRequest.
 */
public class f_2 {

    public f_2(a builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a {
    }
}
