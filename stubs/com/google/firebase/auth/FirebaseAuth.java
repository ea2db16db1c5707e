package com.google.firebase.auth;

import d.c.b.b.h.i.AuthBackend;
import d.c.b.b.h.i.dj;
import d.c.b.b.l.i;
import d.c.d.o.s;
import d.c.d.o.u0;

/**
 * Stand-in for Firebase Auth, a sign-in service that can't be had here. Accounts live in this
 * process: an account that sign-up made can sign in with its password, and the signed-in user
 * stays current until sign-out.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** The app name that calls are bound to. */
    public final String a_4 = "[DEFAULT]";
    /** The tenant id; this stand-in has none. */
    public final String i = null;
    /** The backend that runs the calls. */
    public final AuthBackend e = new AuthBackend();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes the user current; u0 calls it when a sign-in call succeeds. */
    public void setCurrentUser(FirebaseUser user) {
        currentUser = user;
    }

    /** signInWithCredential: a Google credential with an id token signs in. */
    public i<Object> c(final s credential) {
        dj call = new dj() {
            @Override
            public Object run(AuthBackend backend) throws Exception {
                if (credential.idToken == null || credential.idToken.isEmpty()) {
                    throw new Exception("The supplied auth credential is malformed.");
                }
                return new FirebaseUser();
            }
        };
        call.d(a_4);
        call.f(new u0(this));
        return e.b(call);
    }

    /** signOut */
    public void d() {
        currentUser = null;
    }
}
