/*
 * Picasso callback for the image on the view screen. On failure it shows a placeholder drawable;
 * on success it reveals the image and controls and refreshes the favorite icon.
 */
package app.listeners;

import android.view.View;

import com.zentafen.activity.ViewActivity;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class ImageLoadListener implements com.squareup.picasso.Callback {

    public final ViewActivity activity;

    public ImageLoadListener(ViewActivity activity){
        this.activity=activity;
    }
    @Override
    public void onError(Exception e) {
        // Failure leaves the visibility of imageView and controlsLayout unchanged and hides only
        // the progress bar.
        activity.imageView.setImageResource(R.drawable.ic_image);
        activity.progressBar.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onSuccess() {
        activity.imageView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        activity.controlsLayout.setVisibility(View.VISIBLE);
        activity.updateFavoriteIcon();
    }
}
