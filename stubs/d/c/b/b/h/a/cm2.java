package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's registry of its clients.
 */
public class cm2 {

    public static final cm2 j = new cm2();

    public final ql2 b = new ql2();
}
