/*
 * Shows a two-column grid of wallpapers for the category named in the "name" intent extra, and
 * uses that name as the toolbar title. onCreate builds the grid, the list and the adapter, then
 * starts CategoryLoadTask. That task attaches a WallpaperFetchListener to the "Category" database
 * node and stores both the reference and the listener on the activity, so onDestroy can detach
 * them. Pull-to-refresh runs RefreshTask, which hides the grid for about two seconds and then
 * shows it again without querying the database.
 */
package com.zentafen.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;


import app.listeners.WallpaperFetchListener;
import app.model.Wallpaper;
import app.adapter.WallpaperAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class WallpaperViewActivity extends AppCompatActivity {

    /**
     * Assigned by CategoryLoadTask on a background thread, so it stays null until that task has
     * run; onDestroy checks for that.
     */
    public DatabaseReference categoryRef;
    /**
     * The exact instance returned by addValueEventListener, kept so removeEventListener in
     * onDestroy can detach the same listener.
     */
    public ValueEventListener categoryListener;
    public List<Wallpaper> wallpapers;
    public WallpaperAdapter wallpaperAdapter;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public String categoryName;
    public SwipeRefreshLayout refreshLayout;

    /**
     * The toolbar navigation button routes here as well, so both paths call super.onBackPressed()
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_view);

        try {
            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            // getSupportActionBar() only returns the toolbar's bar after setSupportActionBar. Any
            // exception in this block is shown as a short toast of its text, and onCreate carries
            // on.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setNavigationOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            } );
        } catch (Exception e) {
            Toast.makeText( this, "" + e, Toast.LENGTH_SHORT ).show();
        }

        progressBar = findViewById(R.id.progress_circle_love);

        //assigning recycler view and setting its layoutmanager
        recyclerView = findViewById(R.id.recyclerviewlove);
        recyclerView.setHasFixedSize(true);
        // A span count of 2 puts two wallpapers in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        wallpapers = new ArrayList<>();
        // The cast holds because wallpapers was created as an ArrayList just above.
        wallpaperAdapter = new WallpaperAdapter((ArrayList<Wallpaper>) wallpapers, this);
        recyclerView.setAdapter(wallpaperAdapter);

        refreshLayout = findViewById(R.id.refeshwallview);
        categoryName = getIntent().getStringExtra("name");
        getSupportActionBar().setTitle(categoryName);
        // The task only registers a listener, and the category data reaches the
        // WallpaperFetchListener later through Firebase callbacks.
        new CategoryLoadTask(this).execute();
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue),
                getResources().getColor(R.color.green),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.orange));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each swipe starts a new task, and the task holds the activity only weakly.
                new RefreshTask(WallpaperViewActivity.this).execute();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A listener left registered would fill the grid of an activity that is gone.
        if (categoryRef != null) {
            categoryRef.removeEventListener(categoryListener);
        }
    }

    /**
     * Does not reload anything. It hides the grid, sleeps two seconds off the main thread, then
     * shows the grid and stops the spinner.
     */
    public static class RefreshTask extends AsyncTask<Void, Void, Void> {

        /**
         * Held weakly so a pending task doesn't keep a finished activity alive. get() can return
         * null once the activity is collected, and then onPostExecute does nothing.
         */
        public WeakReference<WallpaperViewActivity> activityRef;

        public RefreshTask(WallpaperViewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before doInBackground, so the grid disappears
            // as soon as the pull starts.
            activityRef.get().recyclerView.setVisibility(View.INVISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The delay is 2000 ms, or two seconds. If the sleep is interrupted, the exception
                // is printed and the task still completes normally.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            WallpaperViewActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.recyclerView.setVisibility(View.VISIBLE);
            // Ends the spinner that the swipe gesture turned on.
            activity.refreshLayout.setRefreshing(false);
        }
    }

    public static class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<WallpaperViewActivity> activityRef;

        public CategoryLoadTask(WallpaperViewActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override public Void doInBackground(Void... v) {

            // The getReference and addValueEventListener calls return at once, so this background
            // step only sets up the listener.
            activityRef.get().categoryRef = FirebaseDatabase
                    .getInstance()
                    .getReference("Category");
            activityRef.get().categoryListener = activityRef.get().categoryRef
                    .addValueEventListener(new WallpaperFetchListener(this));
            return null;
        }
    }
}
