package d.c.d.q;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the Iterable that DataSnapshot.getChildren() returns.
 */
public class a$a implements Iterable<a> {

    public final List<a> children;

    public a$a(List<a> children) {
        this.children = children;
    }

    @Override
    public Iterator<a> iterator() {
        return new a$a$a(this);
    }
}
