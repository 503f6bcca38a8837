// Stand-in for com.google.firebase.FirebaseNetworkException (Firebase SDK): a failure to reach the
// backend.
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}
