package d.c.d.q.r.w0.l;

/**
 * Stand-in for CustomClassMapper: converts a value of the database stand-in to the type asked for.
 */
public class a {

    /** convertToCustomClass; a value of another type fails as in the real mapper */
    public static <T> T b(Object value, Class<T> type) {
        return type.cast(value);
    }
}
