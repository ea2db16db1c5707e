package app.fragments;

import android.view.View;

import d.c.d.q.a;
import d.c.d.q.b_2;
import d.c.d.q.n;

import app.model.Wallpaper;

/**
 * Adds query results to PopularFragment's list, reaching the fragment through the LoadPopularTask
 * that registered this callback.
 */
public class PopularQueryCallback implements n {
    public final PopularFragment.LoadPopularTask fragmentHolder;

    public PopularQueryCallback(PopularFragment.LoadPopularTask fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public void a(b_2 error) {
        // The error path only hides the progress bar; the list keeps its current items.
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void b(a dataSnapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        fragmentHolder.fragmentRef.get().wallpapers.clear();
        for (a snapshot : dataSnapshot.b()) {
            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.c() + ""));
            // tell the adapter's observers that the data changed
            fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();
        }
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
}
