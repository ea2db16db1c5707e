/*
 * Shows categories read from the "Category" node of Firebase Realtime Database in a single-column
 * list, which a value listener keeps current. onCreateView builds the views and an adapter over
 * the shared categories list, then starts LoadCategoriesTask, which registers a
 * CategoriesQueryCallback. On each data change, that callback rewrites the list and notifies the
 * adapter. The task stores the query and its listener in this fragment, and onDestroyView reads
 * them to unregister. Swipe to refresh runs RefreshCategoriesTask, which only hides the list for
 * two seconds; fresh data arrives only through the listener.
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

import app.adapter.CategoryAdapter;
import app.model.Favorite;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class CategoriesFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public CategoriesListener listener;
    public CategoryAdapter adapter;
    public ArrayList<Favorite> categories;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    /**
     * Set by LoadCategoriesTask and null until that task runs, which is why onDestroyView checks
     * it before removing the listener.
     */
    public DatabaseReference query;
    /**
     * The listener that addValueEventListener returns, which is the one passed in. It is kept so
     * that the same instance can be removed.
     */
    public ValueEventListener queryListener;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;

    public interface CategoriesListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CategoriesListener; any other host makes attaching fail with a
        // RuntimeException.
        if (context instanceof CategoriesListener) {
            this.listener = (CategoriesListener) context;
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
        this.rootView = inflater.inflate(R.layout.fragment_categories, container, false);
        this.categories = new ArrayList<>();
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_circle_cat);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerviewcat);
        this.recyclerView.setHasFixedSize(true);
        // Span count 1 with orientation 1 (vertical) and no reversal gives a single-column list.
        this.layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 1, 1, false);
        // The adapter keeps this same list, so CategoriesQueryCallback can fill it in place and
        // then notify.
        this.adapter = new CategoryAdapter(this.categories, getContext());
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swiperefresh);
        // The swipe spinner cycles through these four colours.
        this.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
        this.swipeRefresh.setOnRefreshListener(new CategoriesRefreshListener(this));
        // Runs after adapter, progressBar and categories are assigned, since the data callback
        // uses all three.
        new LoadCategoriesTask(this).execute(new Void[0]);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A listener left registered would fill the list of a view that is gone.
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

    public static class RefreshCategoriesTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<CategoriesFragment> fragmentRef;

        public RefreshCategoriesTask(CategoriesFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Hides the list while the swipe spinner runs; this task reloads nothing, and the
            // value listener stays registered.
            this.fragmentRef.get().recyclerView.setVisibility(View.INVISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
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
            CategoriesFragment fragment = this.fragmentRef.get();
            // A fragment collected during the wait has nothing left to restore.
            if (fragment == null) {
                return;
            }
            // Shows the same list again and ends the swipe spinner.
            fragment.recyclerView.setVisibility(View.VISIBLE);
            fragment.swipeRefresh.setRefreshing(false);
        }
    }

    public static class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<CategoriesFragment> fragmentRef;

        public LoadCategoriesTask(CategoriesFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public Void doInBackground(Void... params) {
            // Runs on a background thread and only stores the reference and registers the
            // listener; rows arrive later through CategoriesQueryCallback.
            this.fragmentRef.get().query = FirebaseDatabase.getInstance().getReference("Category");
            this.fragmentRef.get().queryListener = this.fragmentRef.get().query.addValueEventListener(new CategoriesQueryCallback(this));
            return null;
        }
    }
}
