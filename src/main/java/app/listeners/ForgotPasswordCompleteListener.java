package app.listeners;

import android.widget.Toast;

import com.zentafen.activity.ForgotPasswordActivity;

/**
 * Receives the result of the password reset email request and tells the user whether it was sent.
 */
public final class ForgotPasswordCompleteListener implements d.c.b.b.l.d_2 {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordCompleteListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(d.c.b.b.l.i task) {
        // Only the task's o() result picks the message; no error detail is shown.
        if (task.o()) {
            Toast.makeText(activity, "Email Sent!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Error occur!", Toast.LENGTH_SHORT).show();
        }
    }
}
