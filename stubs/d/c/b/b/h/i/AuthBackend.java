package d.c.b.b.h.i;

import java.util.HashMap;
import java.util.Map;

import d.c.b.b.l.d0;

/**
 * Part of the sign-in stand-in: the backend that holds the accounts (e-mail to password) and runs
 * the calls against them. Each call completes at once; its task reports to its listeners on the
 * main thread.
 */
public class AuthBackend {

    public final Map<String, String> accounts = new HashMap<>();

    public d0<Object> b(dj call) {
        try {
            Object result = call.run(this);
            if (call.callback != null) {
                call.callback.a(result);
            }
            return new d0<>(result, null);
        } catch (Exception e) {
            return new d0<>(null, e);
        }
    }
}
