/*
 * Reports the show and dismiss events of a full-screen ad back to the AppOpenManager it was built
 * with, which is the only state it touches.
 */
package app.core.ads;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.zentafen.utils.AppOpenManager;

/**
 * Full-screen callback of the app-open ad that AppOpenManager shows. It keeps isShowingAd in step
 * with the ad on screen, and once the ad is dismissed it drops the held ad and loads the next.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static, so this flag is shared by every AppOpenManager, not only by
        // manager.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is dropped before loadAd runs, so a dismissed ad is never held after this
        // point.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
