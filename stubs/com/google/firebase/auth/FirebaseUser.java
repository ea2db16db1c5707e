package com.google.firebase.auth;

/**
 * Stand-in for FirebaseUser: the signed-in user of the sign-in stand-in.
 */
public class FirebaseUser {
}
