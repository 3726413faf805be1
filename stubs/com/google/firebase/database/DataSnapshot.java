// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (a copy of one node as plain JSON values).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final FirebaseDatabase database;
    private final String key;
    private final Object value;

    DataSnapshot(FirebaseDatabase database, String key, Object value) {
        this.database = database;
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : database.gson.fromJson(database.gson.toJsonTree(value), valueType);
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = null;
        for (String part : path.replaceAll("^/+|/+$", "").split("/+")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
            last = part;
        }
        return new DataSnapshot(database, last, node);
    }

    public boolean hasChild(String path) {
        return child(path).exists();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(database, String.valueOf(entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }
}
