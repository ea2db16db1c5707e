package d.c.b.b.h.a;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the ads SDK's ad request.
 */
public class ko2 {

    public final Set<String> testDevices;
    public final Map<Class<?>, Bundle> networkExtras;

    public ko2(no2 builder) {
        this.testDevices = builder.d;
        this.networkExtras = builder.networkExtras;
    }
}
