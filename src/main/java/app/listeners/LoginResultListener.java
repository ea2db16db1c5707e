/*
 * Completes the email sign-in started by LoginClickListener by dismissing the progress dialog that
 * listener showed, then either routing to the next screen or reporting failure. Routing depends on
 * the write-storage permission, not on the account. The login activity is finished so back does
 * not return to it.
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

public final class LoginResultListener implements OnCompleteListener<AuthResult> {

    public final LoginActivity activity;

    public LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // The dialog is dismissed in both branches, so it never stays up after the task
            // completes.
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Login Successfully!", Toast.LENGTH_SHORT).show();
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                activity.startActivity(new Intent(activity, WelcomeScreen.class));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "Authentication Failed!", Toast.LENGTH_SHORT).show();
        }
    }
}
