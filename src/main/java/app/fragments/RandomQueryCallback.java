package app.fragments;

import android.view.View;

import d.c.d.q.a;
import d.c.d.q.b_2;
import d.c.d.q.n;

import app.model.Wallpaper;

/**
 * Adds query results to RandomFragment's list, reaching the fragment through the LoadRandomTask
 * that registered this callback.
 */
public class RandomQueryCallback implements n {
    public final RandomFragment.LoadRandomTask fragmentHolder;


    public RandomQueryCallback(RandomFragment.LoadRandomTask fragmentHolder) {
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
        // The adapter is notified once, after the whole loop, rather than once per added item.
        for (a snapshot : dataSnapshot.b()) {


            fragmentHolder.fragmentRef.get().wallpapers.add(new Wallpaper(snapshot.c() + ""));


        }

        // tell the adapter's observers that the data changed
        fragmentHolder.fragmentRef.get().adapter.notifyDataSetChanged();
        fragmentHolder.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);

    }
}
