/*
 * Memoizes asset Typefaces by path in a static map shared by all callers.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    public static HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * Returns null if the asset can't be loaded. A failure is not cached, so the next call with
     * that path tries again.
     */
    public static Typeface getTypeface(String assetPath, Context context) {
        Typeface typeface = typefaceCache.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (Exception ex) {
                return null;
            }
            typefaceCache.put(assetPath, typeface);
        }
        return typeface;
    }
}
