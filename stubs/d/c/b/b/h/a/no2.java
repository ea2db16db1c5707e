package d.c.b.b.h.a;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK's ad request builder.
 */
public class no2 {

    /** The test device ids. */
    public final Set<String> d = new HashSet<>();
}
