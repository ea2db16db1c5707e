package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase Auth, a sign-in service that can't be had here. Accounts (e-mail to
 * password) live in this process: an account that sign-up made can sign in with its password, and
 * the signed-in user stays current until sign-out. Each call completes at once; its task reports
 * to its listeners on the main thread.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(accounts.get(email))) {
            return failed("The password is invalid or the user does not have a password.");
        }
        return signIn();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            return failed("The email address is already in use by another account.");
        }
        // Any e-mail and any password are stored, where the real service rejects a malformed
        // address and a password under six characters.
        accounts.put(email, password);
        return signIn();
    }

    /** No mail leaves this machine: the call succeeds for the e-mail of an account and fails for any other. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return new Task<>(null, new Exception("There is no user record corresponding to this identifier."));
        }
        return new Task<>(null, null);
    }

    /** A Google credential with an id token signs in. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any non-empty token signs in, where the real service verifies the token.
        if (credential.idToken == null || credential.idToken.isEmpty()) {
            return failed("The supplied auth credential is malformed.");
        }
        return signIn();
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signIn() {
        currentUser = new FirebaseUser();
        return new Task<>(new AuthResult(currentUser), null);
    }

    private static Task<AuthResult> failed(String message) {
        return new Task<>(null, new Exception(message));
    }
}
