package d.c.b.b.a.v;

/**
 * Stand-in for AppOpenAd.
 */
public abstract class a {

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback. */
    public static class a_2 {

        public void onAppOpenAdLoaded(a ad) {
        }

        public void onAppOpenAdFailedToLoad(d.c.b.b.a.o error) {
        }
    }
}
