/*
 * Sets the shown image as wallpaper. With both storage permissions granted, it takes the bitmap
 * out of the image view and starts SetWallpaperTask; otherwise it requests the permissions with
 * request code 0.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentafen.activity.ViewActivity;

public class ViewSaveClickListener implements View.OnClickListener {

    public final ViewActivity activity;

    public ViewSaveClickListener(ViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED){
            try{
                // The cast needs a BitmapDrawable; any other drawable, or none, throws, and the
                // catch turns that into a toast before the task starts. SetWallpaperTask is given
                // no arguments, so the bitmap is stored on the activity first.
                activity.wallpaperBitmap = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
                activity.new SetWallpaperTask().execute();

            }catch(Exception e){
                Toast.makeText(activity, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
            }
        }else{
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

    }
}
