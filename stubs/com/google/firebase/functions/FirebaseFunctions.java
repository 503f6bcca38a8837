// Stand-in for com.google.firebase.functions.FirebaseFunctions (Firebase SDK): callable functions
// by name; they run on this stand-in's server (Server).
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions instance = new FirebaseFunctions();

    public static FirebaseFunctions getInstance() {
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
