/*
 * Swipe-to-refresh handler for the home grid; each pull starts a fresh RefreshHomeTask, which
 * hides the grid for two seconds and then stops the spinner.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new HomeFragment.RefreshHomeTask(this.fragment).execute(new Void[0]);
    }
}
