package d.c.b.b.h.i;

import com.google.firebase.auth.FirebaseUser;

/**
 * Part of the sign-in stand-in: create an account with e-mail and password.
 */
public class tg extends dj {

    public final String email;
    public final String password;

    public tg(String email, String password, String tenant) {
        this.email = email;
        this.password = password;
    }

    @Override
    public Object run(AuthBackend backend) throws Exception {
        if (backend.accounts.containsKey(email)) {
            throw new Exception("The email address is already in use by another account.");
        }
        backend.accounts.put(email, password);
        return new FirebaseUser();
    }
}
