package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for DataSnapshot: a value of the database stand-in's tree. Children come in the real
 * client's key order: integer keys first by number, then the other keys as strings.
 */
public class DataSnapshot {

    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    /** A snapshot of the key's value, null when nothing stands there. */
    public DataSnapshot child(String key) {
        return new DataSnapshot(childValue(value, key));
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item != null) {
                    children.add(new DataSnapshot(item));
                }
            }
        } else if (value instanceof Map) {
            List<String> keys = new ArrayList<>();
            for (Object key : ((Map<?, ?>) value).keySet()) {
                keys.add((String) key);
            }
            Collections.sort(keys, KEY_ORDER);
            for (String key : keys) {
                children.add(new DataSnapshot(((Map<?, ?>) value).get(key)));
            }
        }
        return children;
    }

    public Object getValue() {
        return value;
    }

    /** The value as the type asked for; a value of another type fails as in the real client. */
    public <T> T getValue(Class<T> type) {
        // This is only a cast, so a long read as Integer.class throws, where the real client
        // converts numbers and maps to the class.
        return type.cast(value);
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
            // Up to 18 digits sort as numbers here, where the real client sorts by number only
            // keys that fit a 32-bit integer.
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
}
