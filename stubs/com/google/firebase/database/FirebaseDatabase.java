package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database client. There is no server: the
 * whole tree is read from the JSON file that the system property "firebase.database.file" names,
 * anew for every read, so that a change to the file shows at the next read.
 */
public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";

    public final String file;

    public FirebaseDatabase(String file) {
        this.file = file;
    }

    public static FirebaseDatabase getInstance() {
        // Each call gives a new instance, where the real getInstance returns one shared default
        // instance.
        return new FirebaseDatabase(System.getProperty(FILE_PROPERTY));
    }

    /** The root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /**
     * The value at a slash-separated path, as the real client gives it: maps, lists, strings,
     * longs, doubles, booleans, or null where nothing stands.
     */
    public Object read(String path) throws IOException {
        if (file == null) {
            throw new IOException("No database file: set the system property " + FILE_PROPERTY);
        }
        Object value;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            value = toValue(JsonParser.parseReader(reader));
        } catch (RuntimeException e) {
            throw new IOException("Can't read the database file " + file + ": " + e.getMessage(), e);
        }
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            value = DataSnapshot.childValue(value, key);
        }
        return value;
    }

    private static Object toValue(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            // An empty JSON object stays an empty map here, where the real database stores no
            // empty node, so it reads as null.
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        if (element.getAsJsonPrimitive().isBoolean()) {
            return element.getAsBoolean();
        }
        if (element.getAsJsonPrimitive().isNumber()) {
            double number = element.getAsDouble();
            return number == Math.rint(number) && Math.abs(number) < Long.MAX_VALUE ? (Object) element.getAsLong() : (Object) number;
        }
        return element.getAsString();
    }
}
