// Stand-in for com.google.firebase.FirebaseException (Firebase SDK): base of the SDK's failures.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
