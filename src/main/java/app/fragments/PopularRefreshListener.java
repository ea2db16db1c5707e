package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler; every pull starts a new RefreshPopularTask for this fragment.
 */
public class PopularRefreshListener implements SwipeRefreshLayout.h_2 {
    public final PopularFragment fragment;

    public PopularRefreshListener(PopularFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        new PopularFragment.RefreshPopularTask(fragment).execute();
    }
}
