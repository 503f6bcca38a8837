// Stand-in for com.google.firebase.firestore.SetOptions (Firebase SDK): merge() makes set() merge
// the given fields into the document instead of replacing it.
package com.google.firebase.firestore;

public final class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
