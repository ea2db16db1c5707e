package app.fragments;

import android.view.View;

import app.model.Favorite;

/**
 * Adds one Favorite per child of the snapshot, reading its "name" and "logo" values as strings.
 */
public class CategoriesQueryCallback implements d.c.d.q.n {
    public final CategoriesFragment.LoadCategoriesTask task;

    public CategoriesQueryCallback(CategoriesFragment.LoadCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void b(d.c.d.q.a dataSnapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        this.task.fragmentRef.get().categories.clear();
        for (d.c.d.q.a child : dataSnapshot.b()) {
            String name = d.c.d.q.r.w0.l.a.b(child.a("name").a_4.d_4.getValue(), String.class);
            String url = d.c.d.q.r.w0.l.a.b(child.a("logo").a_4.d_4.getValue(), String.class);
            this.task.fragmentRef.get().categories.add(new Favorite(name, url));
        }
        // notify the adapter that its data changed
        this.task.fragmentRef.get().adapter.notifyDataSetChanged();
        this.task.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * On error the spinner is hidden and the list stays as it was.
     */
    @Override
    public void a(d.c.d.q.b_2 databaseError) {
        this.task.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
}
