package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeRefreshListener implements SwipeRefreshLayout.h_2 {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Each pull starts a RefreshHomeTask, which only waits and redraws; wallpapers are not
        // fetched again.
        new HomeFragment.RefreshHomeTask(this.fragment).execute(new Void[0]);
    }
}
