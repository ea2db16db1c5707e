/*
 * Shares the shown image by writing its bitmap into the media store to get a content URI, then
 * sending that URI in an ACTION_SEND intent shown through a chooser. Unlike the save and download
 * buttons, no storage permission is checked here.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.zentafen.activity.ViewActivity;

public class ViewShareClickListener implements View.OnClickListener {

    public final ViewActivity activity;

    public ViewShareClickListener(ViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The cast assumes a BitmapDrawable, and only ActivityNotFoundException is caught
            // below, so other exceptions leave this method.
            activity.wallpaperBitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
            String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), activity.wallpaperBitmap, "Image Description", null);
            // The media store gives no path when it can't take the image; there is nothing to share.
            if (bitmapPath == null) {
                Toast.makeText(activity, "Image could not be saved for sharing", Toast.LENGTH_SHORT).show();
                return;
            }
            Uri imageUri = Uri.parse(bitmapPath);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The chooser makes the user pick the target app on each share rather than using a
            // default.
            activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (ActivityNotFoundException e) {
        // No installed app can handle the share intent.
        Toast.makeText(activity, "No Application Found For Open This Image...", Toast.LENGTH_SHORT).show();
        }
    }
}
