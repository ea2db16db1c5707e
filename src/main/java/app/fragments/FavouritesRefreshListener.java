/*
 * Swipe handler for the favourites screen that only turns the spinner off two seconds after a
 * pull; it does not read the store again, so the grid stays as it was.
 */
package app.fragments;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FavouritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouritesFragment fragment;

    public FavouritesRefreshListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The runnable runs after the two-second delay on the thread that created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragment.swipeRefresh.setRefreshing(false);
            }
        }, 2000L);
    }
}
