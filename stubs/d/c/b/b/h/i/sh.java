package d.c.b.b.h.i;

import com.google.firebase.auth.FirebaseUser;

/**
 * Part of the sign-in stand-in: sign in with e-mail and password.
 */
public class sh extends dj {

    public final String email;
    public final String password;

    public sh(String email, String password, String tenant) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(AuthBackend backend) throws Exception {
        if (!password.equals(backend.accounts.get(email))) {
            throw new Exception("The password is invalid or the user does not have a password.");
        }
        return new FirebaseUser();
    }
}
