/*
 * Checks the login form and starts an email-and-password sign-in with the activity's FirebaseAuth.
 * The outcome goes to LoginResultListener, which dismisses the progress dialog shown here.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zentafen.activity.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Checks run in order and stop at the first failure, so with an empty email and an empty
        // password only the email field gets "Require!".
        if (activity.emailField.getText().toString().isEmpty()) activity.emailField.setError("Require!");
        else if (!activity.emailField.getText().toString().matches(activity.emailPattern))
            activity.emailField.setError("Enter valid email!");
        else if (activity.passwordField.getText().toString().isEmpty())
            activity.passwordField.setError("Require!");
        else {
            activity.progressDialog.show();
            FirebaseAuth auth = activity.auth;
            String email = activity.emailField.getText().toString();
            String password = activity.passwordField.getText().toString();
            // Passing the activity ties the completion listener to that activity's lifecycle.
            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(activity, new LoginResultListener(activity));
            Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        }
    }


}
