/*
 * Runnable that picks the first screen after the splash from two facts: whether the activity holds
 * a signed-in user and whether write-storage permission is granted. Each of the four outcomes
 * starts one activity and finishes the splash.
 */
package app.listeners;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.zentafen.activity.LoginActivity;
import com.zentafen.activity.MainActivity;
import com.zentafen.activity.SplashActivity;
import com.zentafen.activity.WelcomeScreen;

public final class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Without a user, both branches go to LoginActivity. With a user, a missing permission
        // leads to WelcomeScreen and a granted one to MainActivity.
        if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            if (activity.currentUser == null) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, WelcomeScreen.class));
                activity.finish();
            }
        } else {
            if (activity.currentUser == null) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }
    }
}
