// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (in-memory; see FirebaseDatabase).
// setValue(null) removes the node, and emptied parent nodes disappear, as in the real database.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        // Keys are not checked here, whereas Firebase rejects paths containing '.', '#', '$', '['
        // or ']'.
        String clean = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        if (clean.isEmpty()) return this;
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    public Task<Void> setValue(Object value) {
        Object plain = database.toPlain(value);
        synchronized (database.root) {
            write(path, plain);
        }
        return Tasks.forResult(null);
    }

    @SuppressWarnings("unchecked")
    private void write(String at, Object value) {
        if (at.isEmpty()) {
            database.root.clear();
            // A value that is not a map, written at the root, is dropped and leaves the tree
            // empty, whereas Firebase stores it.
            if (value instanceof Map) database.root.putAll((Map<String, Object>) value);
            return;
        }
        String[] keys = at.split("/");
        Map<String, Object>[] chain = new Map[keys.length];
        Map<String, Object> node = database.root;
        for (int i = 0; i < keys.length - 1; i++) {
            chain[i] = node;
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new LinkedHashMap<String, Object>();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        chain[keys.length - 1] = node;
        if (value == null) {
            node.remove(keys[keys.length - 1]);
            for (int i = keys.length - 2; i >= 0 && chain[i + 1].isEmpty(); i--) chain[i].remove(keys[i]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }
}
