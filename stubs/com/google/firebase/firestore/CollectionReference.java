// Stand-in for com.google.firebase.firestore.CollectionReference (Firebase SDK): a collection by
// slash path; as a Query it holds all its documents.
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(String path) {
        super(path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(path + "/" + documentPath);
    }
}
