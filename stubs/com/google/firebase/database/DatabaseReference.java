package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for DatabaseReference: a path in the tree of the database stand-in. Listeners get the
 * value once, on the main thread, as the real client calls them, unless they are removed first.
 */
public class DatabaseReference {

    public final FirebaseDatabase database;
    public final String path;
    /** The listeners added on this reference whose value has not been delivered yet. */
    private final List<ValueEventListener> pending = new CopyOnWriteArrayList<>();

    public DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        // The name is not checked, where the real client throws on '.', '#', '$', '[' or ']'.
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** The value at this path is read now and delivered on the main thread. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // Only one value is delivered, and later changes to the file reach no listener, where the
        // real listener fires on every change until it is removed.
        pending.add(listener);
        Object value = null;
        DatabaseError error = null;
        try {
            value = database.read(path);
        } catch (Exception e) {
            error = new DatabaseError(e.getMessage());
        }
        final Object readValue = value;
        final DatabaseError readError = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!pending.remove(listener)) {
                    return;
                }
                if (readError != null) {
                    listener.onCancelled(readError);
                } else {
                    listener.onDataChange(new DataSnapshot(readValue));
                }
            }
        });
        return listener;
    }

    /** The listener gets no value that has not reached it yet. */
    public void removeEventListener(ValueEventListener listener) {
        pending.removeAll(Collections.singleton(listener));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        addValueEventListener(listener);
    }
}
