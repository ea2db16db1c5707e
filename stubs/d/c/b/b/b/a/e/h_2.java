package d.c.b.b.b.a.e;

/**
 * Stand-in for the switch map of GoogleSignInClient: the intent variant (1 fallback, 2 the sign-in
 * screen, 3 none) for each sign-in that a device offers (a.c(), counted from 1).
 */
public class h_2 {

    public static final int[] a_4 = {2, 1, 3};
}
