package d.c.b.b.l;

/**
 * Stand-in for OnCompleteListener.
 */
public interface d_2 {

    /** onComplete */
    void a(i task);
}
