package d.c.d.q;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d.c.d.q.r.p0;

/**
 * Stand-in for DatabaseReference: a path in the tree of the database stand-in. Listeners get the
 * value once, on the main thread, as the real client calls them, unless they are removed first.
 */
public class d_2 {

    /** The database (the real client's repo). */
    public final g_2 a_4;
    public final String path;
    /** The registrations made on this reference whose value has not been delivered yet. */
    private final List<p0> pending = new CopyOnWriteArrayList<>();

    public d_2(g_2 database, String path) {
        this.a_4 = database;
        this.path = path;
    }

    /** child(path) */
    public d_2 e(String child) {
        return new d_2(a_4, path.isEmpty() ? child : path + "/" + child);
    }

    /** The query spec that a registration reads: here the path itself. */
    public String d() {
        return path;
    }

    /** Adds an event registration: the value at its path is read now and delivered on the main thread. */
    public void a(final p0 registration) {
        pending.add(registration);
        Object value = null;
        b_2 error = null;
        try {
            value = registration.database.read(registration.path);
        } catch (Exception e) {
            error = new b_2(e.getMessage());
        }
        final Object readValue = value;
        final b_2 readError = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!pending.remove(registration)) {
                    return;
                }
                if (readError != null) {
                    registration.listener.a(readError);
                } else {
                    registration.listener.b(new a(readValue));
                }
            }
        });
    }

    /** addValueEventListener */
    public n b(n listener) {
        a(new p0(a_4, listener, d()));
        return listener;
    }

    /** removeEventListener: the listener gets no value that has not reached it yet. */
    public void removeEventListener(n listener) {
        for (p0 registration : pending) {
            if (registration.listener == listener) {
                pending.remove(registration);
            }
        }
    }

    /** addListenerForSingleValueEvent */
    public void c(n listener) {
        a(new p0(a_4, listener, d()));
    }
}
