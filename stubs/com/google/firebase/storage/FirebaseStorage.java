// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase SDK): the project's file
// bucket, kept as files under the app's files dir (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    /**
     * One instance with no FirebaseApp behind it, unlike the SDK, where getInstance needs an
     * initialized default app.
     */
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
