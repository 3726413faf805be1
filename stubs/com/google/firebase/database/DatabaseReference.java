// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseReference (in-memory; see FirebaseDatabase).
// setValue(null) removes the node, and emptied parent nodes disappear, as in the real database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String pathString) {
        String clean = pathString.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        if (clean.isEmpty()) return this;
        return new DatabaseReference(database, path.isEmpty() ? clean : path + "/" + clean);
    }

    /** A child with a new key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            long now = System.currentTimeMillis();
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            return child(String.format("-%013d%04d", now, pushCounter));
        }
    }

    public Task<Void> setValue(Object value) {
        Object plain = database.toPlain(value);
        synchronized (database.root) {
            write(path, plain);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database.root) {
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                write(child(entry.getKey()).path, database.toPlain(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = snapshot();
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    private DataSnapshot snapshot() {
        synchronized (database.root) {
            Object node = database.root;
            if (!path.isEmpty()) {
                for (String key : path.split("/")) {
                    node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
                }
            }
            if (node instanceof Map && ((Map<?, ?>) node).isEmpty()) node = null;
            return new DataSnapshot(database, getKey(), database.toPlain(node));
        }
    }

    @SuppressWarnings("unchecked")
    private void write(String at, Object value) {
        if (at.isEmpty()) {
            database.root.clear();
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

    @Override
    public String toString() {
        return "stand-in:/" + path;
    }
}
