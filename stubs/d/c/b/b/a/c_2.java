package d.c.b.b.a;

/**
 * Stand-in for AdListener.
 */
public abstract class c_2 {

    /** onAdClosed */
    public void e() {
    }

    /** onAdFailedToLoad */
    public void j(o loadAdError) {
    }

    /** onAdLoaded */
    public void w() {
    }
}
