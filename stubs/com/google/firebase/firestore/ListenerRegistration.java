// Stand-in for com.google.firebase.firestore.ListenerRegistration (Firebase SDK): stops a listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
