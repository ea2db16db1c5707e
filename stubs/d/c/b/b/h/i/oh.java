package d.c.b.b.h.i;

/**
 * Part of the sign-in stand-in: send a password reset e-mail. No mail leaves this machine; the
 * call succeeds for the e-mail of an account and fails for any other.
 */
public class oh extends dj {

    public final String email;

    public oh(String email, d.c.d.o.a settings, String tenant, String operation) {
        this.email = email;
    }

    @Override
    public Object run(AuthBackend backend) throws Exception {
        if (!backend.accounts.containsKey(email)) {
            throw new Exception("There is no user record corresponding to this identifier.");
        }
        return null;
    }
}
