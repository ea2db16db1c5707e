/*
 * Switches from the login screen to the sign-up screen and finishes the login activity, so back
 * from sign-up does not return to login.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zentafen.activity.LoginActivity;
import com.zentafen.activity.SignUpActivity;

public final class LoginToSignUpListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginToSignUpListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SignUpActivity.class));
        activity.finish();
    }
}
