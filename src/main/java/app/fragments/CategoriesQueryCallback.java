/*
 * Value listener for the category node. Each child of a snapshot becomes a Favorite, with its name
 * from "name" and its image URL from "logo", in the fragment's list. After that the adapter is
 * notified and the spinner is hidden. It reaches the fragment through the task's weak reference.
 */
package app.fragments;

import android.view.View;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.Favorite;

public class CategoriesQueryCallback implements ValueEventListener {
    public final CategoriesFragment.LoadCategoriesTask task;

    public CategoriesQueryCallback(CategoriesFragment.LoadCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Each snapshot holds the whole node, so it replaces what an earlier one added.
        this.task.fragmentRef.get().categories.clear();
        for (DataSnapshot child : dataSnapshot.getChildren()) {
            // A child that lacks one of these keys yields null for that field, and the entry is
            // still added.
            String name = child.child("name").getValue(String.class);
            String url = child.child("logo").getValue(String.class);
            this.task.fragmentRef.get().categories.add(new Favorite(name, url));
        }
        // notify the adapter that its data changed
        this.task.fragmentRef.get().adapter.notifyDataSetChanged();
        this.task.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        // When the query is cancelled, the list keeps what it held before; only the spinner is
        // hidden.
        this.task.fragmentRef.get().progressBar.setVisibility(View.INVISIBLE);
    }
}
