// Stand-in for com.google.firebase.firestore.CollectionReference (firebase-firestore).
package com.google.firebase.firestore;

public class CollectionReference {
    private final FirebaseFirestore store;
    private final String path;

    CollectionReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /**
     * Empty paths pass unchecked here; Firestore throws instead.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(store, path + "/" + documentPath);
    }
}
