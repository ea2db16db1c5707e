package com.google.firebase.database;

/**
 * Stand-in for DatabaseError: why a read failed.
 */
public class DatabaseError {

    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
