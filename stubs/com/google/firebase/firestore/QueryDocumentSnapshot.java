// Stand-in for Cloud Firestore's com.google.firebase.firestore.QueryDocumentSnapshot (a document found by Query.get, always existing).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        super(reference, data);
    }
}
