/*
 * Handles the outcome of the account creation started by SignUpClickListener. The progress dialog
 * is dismissed first in both branches; then a success routes onward and a failure shows a toast.
 * After success it opens WelcomeScreen if write-storage permission is not granted, otherwise
 * MainActivity, and finishes the sign-up activity so back does not reopen the form.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.zentafen.activity.MainActivity;
import com.zentafen.activity.SignUpActivity;
import com.zentafen.activity.WelcomeScreen;

public final class SignUpResultListener implements OnCompleteListener<AuthResult> {
    public final SignUpActivity activity;

    public SignUpResultListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            activity.progressDialog.dismiss();
            Toast.makeText(activity, "SignUp Successfully!", Toast.LENGTH_SHORT).show();
            // A return value other than 0 (PERMISSION_GRANTED) means the permission is not held.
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
