/*
 * Ad callbacks for the view screen. The ad view is added to adsLayout only once an ad has loaded;
 * closing the ad or a failed load only shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.zentafen.activity.ViewActivity;

public class ViewAdListener extends AdListener {
    public final ViewActivity activity;

    public ViewAdListener(ViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onAdClosed() {
        Toast.makeText(activity, "AdClosed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The toast shows fixed text; the loadAdError argument is not read.
        Toast.makeText(activity, "onAdFailedToLoad: loadAdError", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded() {
        activity.adsLayout.addView(activity.adView);
    }
}
