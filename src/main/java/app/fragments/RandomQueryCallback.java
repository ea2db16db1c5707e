/*
 * Turns a "RandomWallpapers" snapshot into RandomFragment's wallpaper list, one Wallpaper per
 * child, built from the child's value as text. It then notifies the adapter once and hides the
 * progress bar; a cancelled read only hides the bar.
 */
package app.fragments;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.Wallpaper;

public class RandomQueryCallback implements ValueEventListener {
    /**
     * The fragment is not held here; it is looked up through the task's weak reference each time.
     */
    public final RandomFragment.LoadRandomTask fragmentHolder;


    public RandomQueryCallback(RandomFragment.LoadRandomTask fragmentHolder) {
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


            // Adding "" converts the value to a String; a null value becomes the text "null".
            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.getValue() + ""));


        }

        // tell the adapter's observers that the data changed
        fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);

    }
}
