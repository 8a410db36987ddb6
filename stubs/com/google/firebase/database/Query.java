// Stand-in for Firebase Realtime Database, which is not served here: it reads the database from a
// local JSON export (see FirebaseDatabase) instead of a server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class Query {

    /** The listeners that were added and not removed yet; only these get data. */
    private static final Set<ValueEventListener> LISTENERS = new HashSet<>();

    private final String path;
    private final String child;
    private final String value;

    Query(String path, String child, String value) {
        this.path = path;
        this.child = child;
        this.value = value;
    }

    public Query orderByChild(String child) {
        return new Query(path, child, value);
    }

    public Query equalTo(String value) {
        return new Query(path, child, value);
    }

    /**
     * Reads the database now and delivers the node's matching children on the main thread later,
     * unless the listener is removed first.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        LISTENERS.add(listener);
        final DataSnapshot snapshot = new DataSnapshot(matchingChildren());
        // Delivers only once, unlike Firebase, which calls onDataChange again after each change.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (LISTENERS.contains(listener)) {
                    listener.onDataChange(snapshot);
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    private JSONObject matchingChildren() {
        try {
            JSONObject node = new JSONObject(new String(Files.readAllBytes(Paths.get(
                    System.getProperty("firebase.database", "stubs/firebase-database.json"))), StandardCharsets.UTF_8));
            for (String name : path.split("/")) {
                node = node.optJSONObject(name);
                if (node == null) {
                    return new JSONObject();
                }
            }
            JSONObject matching = new JSONObject();
            for (Iterator<String> keys = node.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject record = node.optJSONObject(key);
                if (record != null && Objects.equals(value, record.optString(child, null))) {
                    matching.put(key, record);
                }
            }
            return matching;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the database", e);
        }
    }
}
