/*
 * Shows the wallpaper URLs stored under the "RandomWallpapers" Firebase node in a two-column grid.
 * onCreateView creates the list, hands it to the adapter and starts LoadRandomTask. That task
 * registers RandomQueryCallback as a value listener, which refills the list on each change;
 * onDestroyView unregisters it. A swipe runs RefreshRandomTask, which hides the grid for two
 * seconds and then shows it, while fresh data keeps arriving through the listener.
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
import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RandomFragment extends Fragment {
    /**
     * The adapter holds this list by reference, so RandomQueryCallback must clear and refill this
     * same instance rather than assign a new one.
     */
    public List<Wallpaper> wallpapers;
    public WallpaperAdapter adapter;
    public RecyclerView recyclerView;
    public View rootView;
    public OnFragmentInteractionListener listener;
    public SwipeRefreshLayout refreshLayout;
    public GridLayoutManager layoutManager;
    /**
     * LoadRandomTask assigns this on its background thread; it is null until then, which
     * onDestroyView guards against.
     */
    public DatabaseReference query;
    public ValueEventListener queryListener;
    public ProgressBar progressBar;


    public RandomFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement this interface, or attaching throws a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_random, container, false);
        // Created before the adapter and the load task, both of which use this instance.
        wallpapers = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.progress_circle_random);
        recyclerView = rootView.findViewById(R.id.recyclerviewrandom);
        recyclerView.setHasFixedSize(true);
        // Two columns, vertical scrolling, no reversed layout.
        layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        adapter = new WallpaperAdapter(wallpapers, getContext());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Registration happens off the main thread, so the grid starts out empty.
        new LoadRandomTask(this).execute();
        refreshLayout = rootView.findViewById(R.id.refreshrandom);
        // The swipe spinner cycles through these four colors.
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.blue),
                getResources().getColor(R.color.green),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.orange));
        refreshLayout.setOnRefreshListener(new RandomRefreshListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A listener left registered would fill the grid of a view that is gone.
        if (query != null) {
            query.removeEventListener(queryListener);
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

    public interface OnFragmentInteractionListener {
    }

    /**
     * Refresh does not query again; it only hides the grid, waits two seconds, and shows it again,
     * because new data comes through the listener registered at load time.
     */
    public static class RefreshRandomTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<RandomFragment> fragmentRef;

        public RefreshRandomTask(RandomFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the wait, so the grid disappears as soon as the swipe
            // starts.
            fragmentRef.get().recyclerView.setVisibility(View.INVISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The wait runs on the worker thread; an interrupt is only logged and ends it
                // early.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            RandomFragment fragment = fragmentRef.get();
            // A fragment collected during the wait has nothing left to restore.
            if (fragment == null) {
                return;
            }
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Turns off the spinner that the swipe gesture started.
            fragment.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Holds the fragment weakly so the task cannot keep it alive; RandomQueryCallback reads the
     * fragment through this reference.
     */
    public static class LoadRandomTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<RandomFragment> fragmentRef;

        public LoadRandomTask(RandomFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Stored on the fragment so onDestroyView can remove the same listener from the same
            // reference.
            fragmentRef.get().query = FirebaseDatabase.getInstance().getReference("RandomWallpapers");
            // addValueEventListener returns its argument, and that listener keeps firing on every
            // change to the node.
            fragmentRef.get().queryListener = fragmentRef.get().query.addValueEventListener(new RandomQueryCallback(this));
            return null;
        }


    }



}
