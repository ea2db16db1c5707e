package app.listeners;

import android.os.Build;
import android.view.View;

import app.model.Wallpaper;

import com.zentafen.activity.WallpaperViewActivity;

import d.c.d.q.a$a;
import d.c.d.q.a$a$a;

public class WallpaperFetchListener implements d.c.d.q.n {
    public final WallpaperViewActivity.CategoryLoadTask callback;

    public WallpaperFetchListener(WallpaperViewActivity.CategoryLoadTask callback){
        this.callback=callback;
    }
    @Override
    public void a(d.c.d.q.b_2 error) {
        // On error only the spinner is hidden; the wallpaper list keeps what it already had.
        callback.activityRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
    @Override
    public void b(d.c.d.q.a snapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        callback.activityRef.get().wallpapers.clear();
        // Every category child is walked and matched on its "name" value. Only a match adds
        // images, so an unknown category adds nothing and leaves the spinner as it was.
        a$a categories = (a$a) snapshot.b();
        a$a$a categoryIterator = new a$a$a(categories);
        while (categoryIterator.hasNext()) {
            d.c.d.q.a categorySnapshot = (d.c.d.q.a) categoryIterator.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Object name = categorySnapshot.a("name").c();
                // If c() gives null, this throws NullPointerException and ends the walk.
                name.getClass();
                if (name.equals(callback.activityRef.get().categoryName)) {
                    a$a images = (a$a) categorySnapshot.a("image").b();
                    a$a$a imageIterator = new a$a$a(images);
                    while (imageIterator.hasNext()) {
                        d.c.d.q.a wallpaperSnapshot = (d.c.d.q.a) imageIterator.next();
                        // Java string concatenation turns a null value into the text "null".
                        callback.activityRef.get().wallpapers.add(new Wallpaper("" + wallpaperSnapshot.c()));
                    }

                    // The adapter is notified once per matching category, after all its images are
                    // added.
                    callback.activityRef.get().wallpaperAdapter.notifyDataSetChanged();
                    callback.activityRef.get().progressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
