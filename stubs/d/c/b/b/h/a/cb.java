package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's adapter creator; there are no mediation adapters here.
 */
public class cb {
}
