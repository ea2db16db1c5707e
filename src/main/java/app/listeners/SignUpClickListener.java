/*
 * Checks the sign-up form and creates a Firebase Auth account from the email and password;
 * SignUpResultListener then closes the progress dialog and routes onward. The full name is only
 * checked for being non-empty and is not passed to createUserWithEmailAndPassword.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zentafen.activity.SignUpActivity;

public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Checks stop at the first failure, in this order: name, email presence, email pattern,
        // password, confirmation presence, then equality. For example, password "abc1" with
        // confirmation "abc2" reaches the last check and marks the confirmation field.
        if (activity.fullNameField.getText().toString().isEmpty()) activity.fullNameField.setError("Require!");
        else if (activity.emailField.getText().toString().isEmpty()) activity.emailField.setError("Require!");
        else if (!activity.emailField.getText().toString().matches(activity.emailPattern))
            activity.emailField.setError("Enter valid email!");
        else if (activity.passwordField.getText().toString().isEmpty())
            activity.passwordField.setError("Require!");
        else if (activity.confirmPasswordField.getText().toString().isEmpty())
            activity.confirmPasswordField.setError("Require!");
        else if (!activity.passwordField.getText().toString().equals(activity.confirmPasswordField.getText().toString()))
            activity.confirmPasswordField.setError("Password not match!");
        else {
            activity.progressDialog.show();
            FirebaseAuth auth = activity.auth;
            String email = activity.emailField.getText().toString();
            String password = activity.passwordField.getText().toString();
            auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(activity, new SignUpResultListener(activity));
            Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        }
    }
}
