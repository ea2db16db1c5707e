/*
 * Firebase Realtime Database listener that fills a WallpaperViewActivity's wallpaper list for one
 * category. On each data change it clears the list and walks the top-level children. For each
 * child whose "name" equals the activity's categoryName, it adds one Wallpaper per child of that
 * child's "image" node, then notifies the adapter and hides the progress bar. The activity is
 * reached through the task's activityRef on every access.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import app.model.Wallpaper;

import com.zentafen.activity.WallpaperViewActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Iterator;

public class WallpaperFetchListener implements ValueEventListener {
    public final WallpaperViewActivity.CategoryLoadTask callback;

    public WallpaperFetchListener(WallpaperViewActivity.CategoryLoadTask callback){
        this.callback=callback;
    }
    @Override
    public void onCancelled(DatabaseError error) {
        callback.activityRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        callback.activityRef.get().wallpapers.clear();
        Iterable<DataSnapshot> categories = snapshot.getChildren();
        Iterator<DataSnapshot> categoryIterator = categories.iterator();
        while (categoryIterator.hasNext()) {
            DataSnapshot categorySnapshot = categoryIterator.next();
            // Below KitKat no child is examined, so the list stays empty and the progress bar is
            // not hidden.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Object name = categorySnapshot.child("name").getValue();
                // If getValue() gives null, this throws NullPointerException and ends the walk.
                name.getClass();
                // Matching does not stop at the first hit, so two children named after the
                // category both add their images. With no match, the adapter is never notified.
                if (name.equals(callback.activityRef.get().categoryName)) {
                    Iterable<DataSnapshot> images = categorySnapshot.child("image").getChildren();
                    Iterator<DataSnapshot> imageIterator = images.iterator();
                    while (imageIterator.hasNext()) {
                        DataSnapshot wallpaperSnapshot = imageIterator.next();
                        // Concatenating with "" turns any value into text, so a number 5 becomes
                        // "5" and a null value becomes "null".
                        callback.activityRef.get().wallpapers.add(new Wallpaper("" + wallpaperSnapshot.getValue()));
                    }

                    callback.activityRef.get().wallpaperAdapter.notifyDataSetChanged();
                    callback.activityRef.get().progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
