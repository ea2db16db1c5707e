package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.zentafen.activity.ForgotPasswordActivity;

import d.c.b.b.a.b0.b.l0;
import d.c.b.b.h.i.dj;
import d.c.b.b.h.i.oh;
import d.c.b.b.l.d0;

public final class ForgotPasswordButtonListener implements View.OnClickListener {
    public final ForgotPasswordActivity activity;

    public ForgotPasswordButtonListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The empty check comes before the pattern check, so an empty field shows "Require!"
        // rather than the format error.
        if (activity.emailField.getText().toString().isEmpty()) activity.emailField.setError("Require!");
        else if (!activity.emailField.getText().toString().matches(activity.emailPattern))
            activity.emailField.setError("Enter valid email!");
        else {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            String email = activity.emailField.getText().toString();
            l0.f(email);
            l0.f(email);
            d.c.d.o.a actionCodeSettings = new d.c.d.o.a(new d.c.d.o.a.a_2());
            actionCodeSettings.l = 1;
            actionCodeSettings.l = 1;
            dj callback = new oh(email, actionCodeSettings, auth.i, "sendPasswordResetEmail");
            callback.d(auth.a_4);
            ((d0) auth.e.b(callback)).c(d.c.b.b.l.k.a, new ForgotPasswordCompleteListener(activity));
            // This toast appears as soon as the request is queued; ForgotPasswordCompleteListener
            // reports the outcome later.
            Toast.makeText(activity, "Loading...", Toast.LENGTH_SHORT).show();
        }
    }
}
