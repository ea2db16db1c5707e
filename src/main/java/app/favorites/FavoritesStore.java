/*
 * Keeps the favorites list as one Gson JSON string under the "favoritesList" key of the private
 * "MY_FAVORITE" preferences file. saveFavorites writes the whole list and getFavorites reads it
 * back, so each save replaces the previous list.
 */
package app.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.model.Wallpaper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoritesStore {

    public Context context;
    public SharedPreferences preferences;


    public FavoritesStore(Context context) {
        this.context = context;
    }

    public List<Wallpaper> getFavorites() {
        String prefkey = "favoritesList";
        // The preferences object is fetched again on each call, so neither method needs the other
        // to have run first.
        preferences = context.getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString(prefkey, null);
        Type type = new TypeToken<ArrayList<Wallpaper>>() {
        }.getType();
        // If nothing has been saved, json is null and Gson returns null, not an empty list.
        List<Wallpaper> favorites = gson.fromJson(json, type);

        return favorites;

    }

    public void saveFavorites(List<Wallpaper> favorites) {
        String prefkey = "favoritesList";
        preferences = context.getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(favorites);
        editor.putString(prefkey, json);
        editor.apply();

    }


}
