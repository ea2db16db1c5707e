package d.c.b.b.f;

/**
 * Stand-in for ObjectWrapper, which hands an object to the ads SDK.
 */
public class b_2<T> {

    public final T object;

    public b_2(T object) {
        this.object = object;
    }
}
