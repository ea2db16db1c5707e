package app.listeners;

import android.app.Activity;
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
        // Same routing as LoginResultListener, but no progress dialog is touched, and failure
        // reads "Authentication Error!".
        Activity activityInstance = activity;
        if (task.isSuccessful()) {
            Toast.makeText(activityInstance, "Login Successfully!", Toast.LENGTH_SHORT).show();
            // A nonzero storage permission result leads to WelcomeScreen, otherwise MainActivity;
            // the login screen is finished on both paths.
            if (ContextCompat.checkSelfPermission(activityInstance.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                activityInstance.startActivity(new Intent(activityInstance, WelcomeScreen.class));
                activityInstance.finish();
            } else {
                activityInstance.startActivity(new Intent(activityInstance, MainActivity.class));
                activityInstance.finish();
            }
        } else {
            Toast.makeText(activityInstance, "Authentication Error!", Toast.LENGTH_SHORT).show();
        }
    }
}
