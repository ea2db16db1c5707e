/*
 * Reports the outcome of the password-reset request started by ForgotPasswordButtonListener as a
 * short toast, with one message for success and one for any failure.
 */
package app.listeners;

import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zentafen.activity.ForgotPasswordActivity;

public final class ForgotPasswordCompleteListener implements OnCompleteListener<Void> {
    public final ForgotPasswordActivity activity;

    /**
     * The activity is held only as the context for the toasts.
     */
    public ForgotPasswordCompleteListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        // Only isSuccessful() picks the message; no error detail is shown.
        if (task.isSuccessful()) {
            Toast.makeText(activity, "Email Sent!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "Error occur!", Toast.LENGTH_SHORT).show();
        }
    }
}
