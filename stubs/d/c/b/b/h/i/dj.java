package d.c.b.b.h.i;

import d.c.d.o.u0;

/**
 * Part of the sign-in stand-in: one call to the backend.
 */
public abstract class dj {

    public String app;
    public u0 callback;

    /** Binds the call to an app. */
    public dj d(String app) {
        this.app = app;
        return this;
    }

    /** Sets the callback that gets the call's result when it succeeds. */
    public dj f(u0 callback) {
        this.callback = callback;
        return this;
    }

    /** Runs the call: returns its result, or throws when the backend refuses it. */
    public abstract Object run(AuthBackend backend) throws Exception;
}
