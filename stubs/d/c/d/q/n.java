package d.c.d.q;

/**
 * Stand-in for ValueEventListener.
 */
public interface n {

    /** onDataChange */
    void b(a snapshot);

    /** onCancelled */
    void a(b_2 error);
}
