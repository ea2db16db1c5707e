/*
 * Fills PopularFragment's list from a "TrendingWallpapers" snapshot, where each child's value,
 * turned into text, becomes one Wallpaper URL. The progress bar is hidden when data arrives and
 * also when the read is cancelled.
 */
package app.fragments;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.Wallpaper;

public class PopularQueryCallback implements ValueEventListener {
    /**
     * The fragment is reached through the task's weak reference on every access instead of being
     * held here.
     */
    public final PopularFragment.LoadPopularTask fragmentHolder;

    public PopularQueryCallback(PopularFragment.LoadPopularTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        fragmentHolder.fragmentRef.get().wallpapers.clear();
        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
            // Concatenating with "" turns the value into its String form; a null value becomes the
            // text "null".
            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.getValue() + ""));
            // tell the adapter's observers that the data changed
            fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();
        }
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
}
