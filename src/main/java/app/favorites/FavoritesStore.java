package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import d.c.e.b0.a;
import d.c.e.i;
import app.model.Wallpaper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores the whole favorites list as one string under "favoritesList" in the private "MY_FAVORITE"
 * preferences file.
 */
public class FavoritesStore {

    public Context context;
    public SharedPreferences preferences;


    public FavoritesStore(Context context) {
        this.context = context;
    }

    public List<Wallpaper> getFavorites() {
        String prefkey = "favoritesList";
        preferences = context.getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE);
        i gson = new i();
        // Null until saveFavorites has stored a value under this key.
        String json = preferences.getString(prefkey, null);
        Type type = new a<ArrayList<Wallpaper>>() {
        }.b;
        List<Wallpaper> favorites = gson.c(json, type);

        return favorites;

    }

    /**
     * Must use the same file name and key as getFavorites, or saved favorites will not be read
     * back.
     */
    public void saveFavorites(ArrayList<Wallpaper> favorites) {
        String prefkey = "favoritesList";
        preferences = context.getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        i gson = new i();
        String json = gson.g(favorites);
        editor.putString(prefkey, json);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();

    }


}
