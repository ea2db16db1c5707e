/*
 * Checks the email typed on the forgot-password screen. If it passes, asks Firebase Auth to send a
 * reset email and hands the outcome to ForgotPasswordCompleteListener. Each click sets at most one
 * error: an empty field is reported before the pattern check runs.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zentafen.activity.ForgotPasswordActivity;

public final class ForgotPasswordButtonListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordButtonListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // String.matches needs the whole text to fit activity.emailPattern, not just part of it.
        if (activity.emailField.getText().toString().isEmpty()) activity.emailField.setError("Require!");
        else if (!activity.emailField.getText().toString().matches(activity.emailPattern))
            activity.emailField.setError("Enter valid email!");
        else {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            String email = activity.emailField.getText().toString();
            auth.sendPasswordResetEmail(email).addOnCompleteListener(new ForgotPasswordCompleteListener(activity));
            Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        }
    }
}
