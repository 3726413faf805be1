// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot (a copy of one stored document).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public <T> T toObject(Class<T> valueType) {
        return reference.firestore.fromData(data, valueType);
    }
}
