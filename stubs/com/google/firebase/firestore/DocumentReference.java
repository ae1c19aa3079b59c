// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore): reads and
// writes one document of the in-process store. The tasks are already complete and call their
// listeners on the main thread.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore store;
    private final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(store, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(store.read(path)));
    }

    /** Replaces the document with data (a Map or a model object). */
    public Task<Void> set(Object data) {
        store.write(path, data);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(), writes data's fields into the document and keeps its other fields. */
    public Task<Void> set(Object data, SetOptions options) {
        store.merge(path, data);
        return Tasks.forResult(null);
    }
}
