/*
 * Starts a new RefreshRandomTask for each swipe on RandomFragment's refresh layout.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RandomRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RandomFragment fragment;

    public RandomRefreshListener(RandomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new RandomFragment.RefreshRandomTask(fragment).execute();
    }
}
