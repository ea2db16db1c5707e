package d.c.d.o;

/**
 * Stand-in for ActionCodeSettings of a password reset.
 */
public class a {

    /** The request type. */
    public int l;

    public a(a_2 builder) {
    }

    /** Stand-in for ActionCodeSettings.Builder. */
    public static class a_2 {
    }
}
