package com.google.firebase.auth;

/**
 * Stand-in for AuthCredential: here always a Google one, made from its id token.
 */
public class AuthCredential {

    public final String idToken;
    public final String accessToken;

    public AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
