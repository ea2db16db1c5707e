/*
 * Shows the latest wallpapers from the "LatestWallpapers" node of Firebase Realtime Database in a
 * two-column grid kept current by a value listener. onCreateView builds the grid over the
 * wallpapers list and starts LoadLatestTask. That task registers a TrendingCallback and stores the
 * query and listener in this fragment, so onDestroyView can remove the listener. Swipe to refresh
 * runs RefreshHomeTask, which hides the grid for two seconds and then shows it again with the
 * spinner stopped.
 */
package app.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.adapter.WallpaperAdapter;
import app.model.Wallpaper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class HomeFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public WallpaperAdapter adapter;
    public HomeListener listener;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Null until LoadLatestTask sets it; in that case onDestroyView skips the removal.
     */
    public DatabaseReference query;
    /**
     * The listener that addValueEventListener returns, which is the one passed in. It is kept for
     * removal.
     */
    public ValueEventListener queryListener;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Shared by reference with the adapter; whatever fills it must call notifyDataSetChanged for
     * the grid to update.
     */
    public List<Wallpaper> wallpapers;

    public interface HomeListener {
    }

    public static class LoadLatestTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<HomeFragment> fragmentRef;

        public LoadLatestTask(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public Void doInBackground(Void... params) {
            // Runs on a background thread and only registers the listener; data arrives later
            // through TrendingCallback.
            this.fragmentRef.get().query = FirebaseDatabase.getInstance().getReference("LatestWallpapers");
            this.fragmentRef.get().queryListener = this.fragmentRef.get().query.addValueEventListener(new TrendingCallback(this));
            return null;
        }

        /**
         * Nothing to do on completion, because the listener, not this task, handles the data.
         */
        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement HomeListener; otherwise attaching throws a RuntimeException.
        if (context instanceof HomeListener) {
            this.listener = (HomeListener) context;
            return;
        }
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_home, container, false);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_circle_home);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerviewhome);
        this.recyclerView.setHasFixedSize(true);
        // Two columns, vertical orientation (1), not reversed.
        this.layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 2, 1, false);
        this.wallpapers = new ArrayList();
        // The adapter reverses the list, so the last wallpaper in it is shown first.
        this.adapter = new WallpaperAdapter(this.wallpapers, getContext());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // Each new view starts a new task and so a new listener; the previous listener was removed
        // in onDestroyView if its query had been set.
        new LoadLatestTask(this).execute(new Void[0]);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.refreshhome);
        this.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
        this.swipeRefresh.setOnRefreshListener(new HomeRefreshListener(this));
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A listener left registered would fill the grid of a view that is gone.
        if (this.query != null) {
            this.query.removeEventListener(this.queryListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static class RefreshHomeTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<HomeFragment> fragmentRef;

        public RefreshHomeTask(HomeFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the grid during the refresh; nothing is fetched again, and the value listener
            // stays registered throughout.
            this.fragmentRef.get().recyclerView.setVisibility(View.INVISIBLE);
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // The two-second pause is the task's only background work.
                Thread.sleep(2000L);
                return null;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            HomeFragment fragment = this.fragmentRef.get();
            // A fragment collected during the wait has nothing left to restore.
            if (fragment == null) {
                return;
            }
            // Shows the same grid again and ends the swipe spinner.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
        }
    }
}
