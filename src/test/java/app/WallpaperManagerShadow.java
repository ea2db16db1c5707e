/*
 * Replaces WallpaperManager.setBitmap for tests that load this shadow. The last bitmap is kept in
 * a static field, so it survives across tests until it is overwritten.
 */
package app;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the tests: keeps the bitmap that the app sets as wallpaper. Robolectric 4.18.1's own
 * WallpaperManager shadow can't load on SDK 35, as it names a class that SDK 36 brought.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {

    public static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
        wallpaper = bitmap;
        // A nonzero id, which callers of setBitmap take as success.
        return 1;
    }
}
