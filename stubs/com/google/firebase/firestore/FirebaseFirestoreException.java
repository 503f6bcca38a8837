// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (Firebase SDK): a Firestore
// failure as a snapshot listener receives it.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * No Code is kept; the SDK's exception is built with one and returns it from getCode.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
