package d.c.d.o;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * Part of the sign-in stand-in: makes the user that a sign-in call returns the current one.
 */
public class u0 {

    public final FirebaseAuth auth;

    public u0(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(Object result) {
        if (result instanceof FirebaseUser) {
            auth.setCurrentUser((FirebaseUser) result);
        }
    }
}
