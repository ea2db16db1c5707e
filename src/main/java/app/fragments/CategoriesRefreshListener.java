/*
 * Swipe-to-refresh handler for the categories screen; each pull starts a new
 * RefreshCategoriesTask, which hides the list for two seconds and then stops the spinner.
 */
package app.fragments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CategoriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CategoriesFragment fragment;

    public CategoriesRefreshListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        new CategoriesFragment.RefreshCategoriesTask(this.fragment).execute(new Void[0]);
    }
}
