/*
 * Starts the Google sign-in flow from the login screen using the activity's googleSignInClient,
 * which must be set up before the button is clicked.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zentafen.activity.LoginActivity;

public final class GoogleSignInClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public GoogleSignInClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent signInIntent = activity.googleSignInClient.getSignInIntent();
        // The result returns to the activity's onActivityResult tagged with request code 123.
        activity.startActivityForResult(signInIntent, 123);
        Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
    }
}
