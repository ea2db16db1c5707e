package d.c.b.b.l;

/**
 * Stand-in for the Task that calls return.
 */
public class d0<T> extends i<T> {

    public d0(T result, Exception error) {
        super(result, error);
    }
}
