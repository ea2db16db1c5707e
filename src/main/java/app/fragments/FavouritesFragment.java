/*
 * Shows favourite wallpapers from FavoritesStore in a two-column grid, or an error image when
 * there are none. onCreateView reads the store once into favourites. LoadFavouritesTask then swaps
 * a null result for an empty list off the UI thread and, back on it, copies favourites into
 * favouriteList, the list the adapter holds, and notifies. Swipe to refresh only stops the spinner
 * after two seconds, so newly stored favourites appear only when the view is created again.
 */
package app.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WallpaperAdapter;
import app.favorites.FavoritesStore;
import app.model.Wallpaper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import wallpapers.scaryclowen.horrorimage.creepyphoto.R;

public class FavouritesFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built over favouriteList; favourites is only a staging copy of what the store returned.
     */
    public WallpaperAdapter adapter;
    public ImageView errorImage;
    /**
     * What getFavorites returned; LoadFavouritesTask treats a null here as an empty list.
     */
    public List<Wallpaper> favourites;
    public FavoritesStore favouritesDb;
    public FavouritesListener listener;
    public GridLayoutManager layoutManager;
    /**
     * Created with the fragment instance, so onCreateView reuses it and keeps its contents instead
     * of making a new list.
     */
    public List<Wallpaper> favouriteList = new ArrayList();
    public RecyclerView recyclerView;
    public View rootView;
    public SwipeRefreshLayout swipeRefresh;

    public interface FavouritesListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FavouritesListener) {
            this.listener = (FavouritesListener) context;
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
        this.rootView = inflater.inflate(R.layout.fragment_favrouite, container, false);
        this.errorImage = (ImageView) this.rootView.findViewById(R.id.imageerror);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerviewfav);
        this.recyclerView.setHasFixedSize(true);
        // Two columns, vertical orientation (1), not reversed.
        this.layoutManager = new GridLayoutManager(getContext().getApplicationContext(), 2, 1, false);
        this.adapter = new WallpaperAdapter(this.favouriteList, getContext());
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        this.favouritesDb = new FavoritesStore(getContext().getApplicationContext());
        // Favourites are read from the store here, before the task starts. The task only copies
        // them into favouriteList, once it is back on the UI thread.
        this.favourites = this.favouritesDb.getFavorites();
        new LoadFavouritesTask(this).execute(new Void[0]);
        this.swipeRefresh = (SwipeRefreshLayout) this.rootView.findViewById(R.id.refreshfav);
        this.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.blue), getResources().getColor(R.color.green), getResources().getColor(R.color.purple), getResources().getColor(R.color.orange));
        this.swipeRefresh.setOnRefreshListener(new FavouritesRefreshListener(this));
        return this.rootView;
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

    public static class LoadFavouritesTask extends AsyncTask<Void, Void, Void> {
        public WeakReference<FavouritesFragment> fragmentRef;

        public LoadFavouritesTask(FavouritesFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public Void doInBackground(Void... params) {
            // Runs off the UI thread; this null check is the only background work.
            if (this.fragmentRef.get().favourites == null) {
                this.fragmentRef.get().favourites = new ArrayList();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Example: with 3 stored favourites, favouriteList is cleared and refilled with those
            // 3, and the grid takes the place of the error image.
            if (this.fragmentRef.get().favourites.size() != 0) {
                // The adapter's list changes only here, on the UI thread, right before the
                // adapter is told. It is cleared before copying, so a repeated load does not
                // duplicate entries.
                this.fragmentRef.get().favouriteList.clear();
                // Copies in store order; WallpaperAdapter then shows them from last to first.
                for (int i = 0; i < this.fragmentRef.get().favourites.size(); i++) {
                    Wallpaper favourite = this.fragmentRef.get().favourites.get(i);
                    this.fragmentRef.get().favouriteList.add(favourite);
                }
                // notify the adapter that its data changed
                this.fragmentRef.get().adapter.notifyDataSetChanged();
                this.fragmentRef.get().errorImage.setVisibility(View.GONE);
                this.fragmentRef.get().recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            // With no favourites, favouriteList is left untouched. Entries from an earlier load
            // stay in it, while the grid is hidden behind the error image.
            this.fragmentRef.get().errorImage.setVisibility(View.VISIBLE);
            this.fragmentRef.get().recyclerView.setVisibility(View.GONE);
        }
    }
}
