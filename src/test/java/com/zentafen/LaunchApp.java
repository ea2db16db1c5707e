/*
 * Resolves the launcher activity from the manifest, then builds each activity that gets started in
 * turn. Each one gets three seconds of main-looper time so that delayed navigation, such as the
 * splash timer, can fire. The last activity built has its decor view drawn into a bitmap with
 * native graphics and written out as a PNG.
 */
package com.zentafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric from the launcher activity that the manifest names, follows the
 * screens it opens until one stays, and saves a PNG of that screen to the file that the system
 * property "launch.png" names (screen.png by default). Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first match; get(0) throws if the manifest declares no launcher activity.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // Reuses the launcher intent with its component set, so the first screen receives the
        // action and category a real launch carries.
        Intent next = launcher.setClassName(app, info.activityInfo.name);
        Activity shown = null;
        // Ends once a screen starts nothing during its idle. shown then holds that last screen.
        while (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(type, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(app).getNextStartedActivity();
        }
        View screen = shown.getWindow().getDecorView();
        // Sized from the decor view as setup laid it out. ARGB_8888 keeps transparency in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(System.getProperty("launch.png", "screen.png"))) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + shown.getClass().getSimpleName() + " to " + System.getProperty("launch.png", "screen.png"));
    }
}
