// Stand-in for Firebase Realtime Database, which is not served here: it reads the database from a
// local JSON export (see FirebaseDatabase) instead of a server.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {

    private final JSONObject node;

    DataSnapshot(JSONObject node) {
        this.node = node;
    }

    /**
     * The child nodes, in key order.
     */
    public Iterable<DataSnapshot> getChildren() {
        TreeSet<String> keys = new TreeSet<>();
        for (Iterator<String> it = node.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (String key : keys) {
            JSONObject child = node.optJSONObject(key);
            if (child != null) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    /**
     * Makes a T with its no-argument constructor and sets each key through its setter; keys with no
     * setter are skipped.
     */
    public <T> T getValue(Class<T> valueType) {
        try {
            T value = valueType.getConstructor().newInstance();
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        // Every value goes in as a String, unlike Firebase, which converts it to
                        // the setter's type.
                        method.invoke(value, node.getString(key));
                    }
                }
            }
            return value;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Cannot make a " + valueType.getName(), e);
        }
    }
}
