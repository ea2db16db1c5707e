/*
 * Handles the result of a Firebase sign-in for the login screen. On success it opens WelcomeScreen
 * when write-storage permission is not granted and MainActivity when it is, finishing the login
 * activity either way. On failure it shows a toast. Unlike LoginResultListener, it never touches
 * progressDialog.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.zentafen.activity.LoginActivity;
import com.zentafen.activity.MainActivity;
import com.zentafen.activity.WelcomeScreen;

public final class LoginErrorResultListener implements OnCompleteListener<AuthResult> {
    public final LoginActivity activity;

    public LoginErrorResultListener(LoginActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Login Successfully!", Toast.LENGTH_SHORT).show();
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so
            // any other value leads to WelcomeScreen.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                activity.startActivity(new Intent(activity, WelcomeScreen.class));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            Toast.makeText(activity, "Authentication Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
