package d.c.b.b.h.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's ad request builder.
 */
public class no2 {

    /** The test device ids. */
    public final Set<String> d = new HashSet<>();
    /** The extras for each ad network, by its adapter class. */
    public final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public no2 addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
        networkExtras.put(adapterClass, extras);
        return this;
    }
}
