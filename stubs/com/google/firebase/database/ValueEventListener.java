package com.google.firebase.database;

/**
 * Stand-in for ValueEventListener.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
