package com.google.firebase.auth;

/**
 * Stand-in for GoogleAuthProvider.
 */
public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // This accepts both tokens null, unlike Firebase, which throws.
        return new AuthCredential(idToken, accessToken);
    }
}
