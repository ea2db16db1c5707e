/*
 * Opens the forgot-password screen from the login screen. Unlike the sign-up link, it does not
 * finish the login activity, so back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.zentafen.activity.ForgotPasswordActivity;
import com.zentafen.activity.LoginActivity;

public final class LoginToForgotPasswordListener implements View.OnClickListener {
    public final LoginActivity activity;


    public LoginToForgotPasswordListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
    }
}
