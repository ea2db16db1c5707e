/*
 * Connects the swipe gesture on PopularFragment's refresh layout to a new RefreshPopularTask, one
 * task per swipe.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PopularRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PopularFragment fragment;

    public PopularRefreshListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new PopularFragment.RefreshPopularTask(fragment).execute();
    }
}
