package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Task: the outcome of a call of the sign-in stand-ins, which is complete when it is
 * made. A listener added to it is called once, on the main thread.
 */
public class Task<T> {

    public final T result;
    public final Exception error;

    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        // The activity is ignored, where the real task drops such a listener when the activity
        // stops.
        return addOnCompleteListener(listener);
    }

    public boolean isSuccessful() {
        return error == null;
    }

    /** The result; throws the failure when it is of the given type. */
    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        if (error != null) {
            // The real task throws RuntimeExecutionException here.
            throw new IllegalStateException(error);
        }
        return result;
    }
}
