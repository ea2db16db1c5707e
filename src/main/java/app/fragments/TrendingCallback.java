package app.fragments;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.Wallpaper;

/**
 * Adds HomeFragment's query results to its list, reading the fragment through the weak holder
 * on every access.
 */
public class TrendingCallback implements ValueEventListener {
    public final HomeFragment.LoadLatestTask fragmentHolder;

    public TrendingCallback(HomeFragment.LoadLatestTask fragmentHolder) {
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

            // Appending "" turns the value into a String; a null value is stored as the text
            // "null".
            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.getValue() + ""));
            // tell the adapter's observers that the data changed
            fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();

        }
        // Hidden after the loop, so the bar also goes away when no items arrive.
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);

    }
}
