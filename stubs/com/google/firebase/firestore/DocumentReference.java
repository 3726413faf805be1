// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference (in-memory; see FirebaseFirestore).
// set(null) throws NullPointerException like the real one.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + FirebaseFirestore.normalize(collectionPath));
    }

    public Task<Void> set(Object data) {
        // Gson maps declared fields here, so Firestore's @Exclude and @PropertyName annotations
        // are ignored, unlike in Firestore.
        Map<String, Object> map = firestore.toData(data);
        synchronized (firestore.documents) {
            firestore.documents.put(path, map);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return Tasks.forResult(null);
    }
}
