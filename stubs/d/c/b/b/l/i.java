package d.c.b.b.l;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Stand-in for Task: the outcome of a call of the sign-in stand-in, which is complete when it is
 * made. A listener added to it is called once, on the main thread or through its executor.
 */
public abstract class i<T> {

    public final T result;
    public final Exception error;

    public i(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    /** addOnCompleteListener(activity, listener) */
    public i<T> b(Activity activity, d_2 listener) {
        return c(k.a, listener);
    }

    /** addOnCompleteListener(executor, listener) */
    public i<T> c(Executor executor, final d_2 listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(i.this);
            }
        });
        return this;
    }

    /** isSuccessful */
    public boolean o() {
        return error == null;
    }

    /** getResult(type): throws the failure when it is of that type */
    public <X extends Throwable> T l(Class<X> type) throws X {
        if (type.isInstance(error)) {
            throw type.cast(error);
        }
        if (error != null) {
            throw new IllegalStateException(error);
        }
        return result;
    }
}
