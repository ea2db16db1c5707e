package app.listeners;

import android.widget.Toast;

import com.zentafen.activity.ViewActivity;

public class ViewAdListener extends d.c.b.b.a.c_2 {
    public final ViewActivity activity;

    public ViewAdListener(ViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void e() {
        Toast.makeText(activity, "AdClosed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void j(d.c.b.b.a.o loadAdError) {
        Toast.makeText(activity, "onAdFailedToLoad: loadAdError", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void w() {
        // The ad view is attached only here; a second call would add a view that already has a
        // parent, which Android rejects.
        activity.adsLayout.addView(activity.adView);
    }
}
