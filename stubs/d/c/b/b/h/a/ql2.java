package d.c.b.b.h.a;

/**
 * Stand-in for the ads SDK's client API.
 */
public class ql2 {
}
