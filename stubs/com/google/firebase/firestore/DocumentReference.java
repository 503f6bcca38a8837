// Stand-in for com.google.firebase.firestore.DocumentReference (Firebase SDK): one document of the
// store held by com.google.firebase.Backend, by slash path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Backend;

import java.util.Map;

public class DocumentReference {
    final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return Backend.run(this::snapshot);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return Backend.run(() -> {
            // Only a Map works here, and null options means replace; the SDK also maps plain
            // objects and rejects null options.
            Backend.write(path, (Map<String, ?>) data, options != null);
            return null;
        });
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return new Watch<>(this::snapshot, listener);
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(this, Backend.read(path));
    }
}
