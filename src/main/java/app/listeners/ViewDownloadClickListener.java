/*
 * Downloads the shown image when both storage permissions are granted, and otherwise asks for
 * them. The URL suffix picks the task: GifDownloadTask for ".gif" and ImageDownloadTask for
 * anything else. Each is created as an inner-class instance of the activity and stored on it
 * before running.
 */
package app.listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zentafen.activity.ViewActivity;

public class ViewDownloadClickListener implements View.OnClickListener{

    public final ViewActivity activity;

    public ViewDownloadClickListener(ViewActivity activity){
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if(ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED){
            // endsWith is case-sensitive, so a URL ending in ".GIF" takes the image path.
            if (activity.imageUrl.endsWith(".gif")) {
                activity.gifDownloadTask = activity.new GifDownloadTask(activity);
                activity.gifDownloadTask.execute(new String[]{activity.imageUrl});
            } else {
                activity.imageDownloadTask = activity.new ImageDownloadTask(activity);
                activity.imageDownloadTask.execute(new String[]{activity.imageUrl});
            }

        }else{
            // Both permissions are requested together with request code 0, and this click
            // downloads nothing.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

    }
}
