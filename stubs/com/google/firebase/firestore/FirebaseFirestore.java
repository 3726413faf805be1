// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore (firebase-firestore is not served):
// one in-memory store for the process. Documents are kept as plain maps (objects are turned into maps with Gson and
// read back with toObject), so set/add/delete on paths and collection queries behave like a real, empty database.
// Results are the served play-services-tasks Tasks (already complete; listeners run on the main looper).
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Every document, by full path ("users/uid/favoritemovie/42"). */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    final Gson gson = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        String path = normalize(collectionPath);
        if (path.split("/").length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + path + " has " + path.split("/").length);
        }
        return new CollectionReference(this, path);
    }

    public DocumentReference document(String documentPath) {
        String path = normalize(documentPath);
        if (path.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + path.split("/").length);
        }
        return new DocumentReference(this, path);
    }

    static String normalize(String path) {
        if (path == null || path.replace("/", "").isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        return path.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
    }

    /** Turns a POJO or map into the plain map that is stored. */
    Map<String, Object> toData(Object data) {
        if (data == null) throw new NullPointerException("Provided data must not be null.");
        Map<String, Object> map = gson.fromJson(gson.toJsonTree(data), new TypeToken<LinkedHashMap<String, Object>>() {
        }.getType());
        return map == null ? new LinkedHashMap<>() : map;
    }

    <T> T fromData(Map<String, Object> data, Class<T> valueType) {
        return data == null ? null : gson.fromJson(gson.toJsonTree(data), valueType);
    }
}
