package d.c.b.b.b.a.e.c;

/**
 * Stand-in for an extension of the Google sign-in options.
 */
public class a {

    public final int type;

    public a(int type) {
        this.type = type;
    }
}
