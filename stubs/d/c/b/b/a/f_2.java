package d.c.b.b.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AdRequest.
 */
public class f_2 {

    /** The extras for each ad network, by its adapter class. */
    public final Map<Class<?>, Bundle> networkExtras;

    public f_2(a builder) {
        this.networkExtras = builder.networkExtras;
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a {

        public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }
    }
}
