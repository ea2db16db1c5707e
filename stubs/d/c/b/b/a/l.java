package d.c.b.b.a;

/**
 * Stand-in for FullScreenContentCallback.
 */
public abstract class l {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(o error) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
