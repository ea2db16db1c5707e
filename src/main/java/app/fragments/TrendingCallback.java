package app.fragments;

import android.view.View;

import d.c.d.q.a;
import d.c.d.q.b_2;
import d.c.d.q.n;

import app.model.Wallpaper;

/**
 * Adds HomeFragment's query results to its list, reading the fragment through the weak holder
 * on every access.
 */
public class TrendingCallback implements n {
    public final HomeFragment.LoadLatestTask fragmentHolder;

    public TrendingCallback(HomeFragment.LoadLatestTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void a(b_2 error) {
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void b(a dataSnapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        fragmentHolder.fragmentRef.get().wallpapers.clear();
        for (a snapshot : dataSnapshot.b()) {

            // Appending "" turns the value into a String; a null value is stored as the text
            // "null".
            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.c() + ""));
            // tell the adapter's observers that the data changed
            fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();

        }
        // Hidden after the loop, so the bar also goes away when no items arrive.
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);

    }
}
