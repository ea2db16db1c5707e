package com.google.firebase.auth;

/**
 * Stand-in for AuthResult: the user that a sign-in call signed in.
 */
public class AuthResult {

    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
