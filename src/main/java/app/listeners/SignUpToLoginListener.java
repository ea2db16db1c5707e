/*
 * Switches from the sign-up screen back to login and finishes the sign-up activity, so the two
 * screens replace each other instead of stacking.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zentafen.activity.LoginActivity;
import com.zentafen.activity.SignUpActivity;

public final class SignUpToLoginListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpToLoginListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
