package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's ad size of an app-open ad.
 */
public class fl2 {

    public static fl2 R() {
        return new fl2();
    }
}
