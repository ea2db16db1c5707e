package d.c.d.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DataSnapshot: a value of the database stand-in's tree. Children come in the real
 * client's key order: integer keys first by number, then the other keys as strings.
 */
public class a {

    /** The indexed node that holds the value. */
    public final IndexedNode a_4;

    public a(Object value) {
        this.a_4 = new IndexedNode(new Node(value));
    }

    /** child(key): a snapshot of the key's value, null when nothing stands there */
    public a a(String key) {
        return new a(childValue(c(), key));
    }

    /** getChildren() */
    public a$a b() {
        Object value = c();
        List<a> children = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null) {
                    children.add(new a(item));
                }
            }
        } else if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object key : ((Map<?, ?>) value).keySet()) {
                keys.add((String) key);
            }
            Collections.sort(keys, KEY_ORDER);
            for (String key : keys) {
                children.add(new a(((Map<?, ?>) value).get(key)));
            }
        }
        return new a$a(children);
    }

    /** getValue() */
    public Object c() {
        return a_4.d_4.getValue();
    }

    static Object childValue(Object value, String key) {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).get(key);
        }
        if (value instanceof List && key.matches("\\d{1,9}")) {
            List<?> list = (List<?>) value;
            int index = Integer.parseInt(key);
            return index < list.size() ? list.get(index) : null;
        }
        return null;
    }

    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String left, String right) {
            boolean leftNumber = left.matches("-?\\d{1,18}");
            boolean rightNumber = right.matches("-?\\d{1,18}");
            if (leftNumber && rightNumber) {
                return Long.compare(Long.parseLong(left), Long.parseLong(right));
            }
            if (leftNumber != rightNumber) {
                return leftNumber ? -1 : 1;
            }
            return left.compareTo(right);
        }
    };

    /** Stand-in for IndexedNode. */
    public static class IndexedNode {
        public final Node d_4;

        public IndexedNode(Node node) {
            this.d_4 = node;
        }
    }

    /** Stand-in for Node. */
    public static class Node {
        private final Object value;

        public Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
