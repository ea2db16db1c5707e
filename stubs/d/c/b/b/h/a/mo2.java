package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's holder of a banner's ad manager.
 */
public class mo2 {

    /** The ad manager, once the banner loads. */
    public um2 h;
}
