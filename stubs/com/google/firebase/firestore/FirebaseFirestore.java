// Stand-in for com.google.firebase.firestore.FirebaseFirestore (Firebase SDK): entry to the
// document store held by com.google.firebase.Backend.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }
}
