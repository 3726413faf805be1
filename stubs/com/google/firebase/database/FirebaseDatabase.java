// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase (firebase-database is not served):
// one in-memory JSON tree for the process (maps of maps; objects are turned into plain values with Gson), written with
// setValue on paths. Results are the served play-services-tasks Tasks (already complete; listeners run on the main looper).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    final Map<String, Object> root = new LinkedHashMap<>();
    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, "").child(path);
    }

    /** A POJO, list or map as plain JSON values (Map, List, String, Long, Double, Boolean); null stays null. */
    Object toPlain(Object value) {
        return value == null ? null : gson.fromJson(gson.toJsonTree(value), Object.class);
    }
}
