package d.c.b.b.h.a;

import java.util.Set;

/**
 * Stand-in for the ads SDK's ad request.
 */
public class ko2 {

    public final Set<String> testDevices;

    public ko2(no2 builder) {
        this.testDevices = builder.d;
    }
}
