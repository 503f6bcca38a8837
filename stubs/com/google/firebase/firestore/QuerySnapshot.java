// Stand-in for com.google.firebase.firestore.QuerySnapshot (Firebase SDK): the documents a query
// matched at one moment, in the query's order.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {
    private final List<DocumentSnapshot> documents;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return new ArrayList<>(documents);
    }

    /** What listeners compare to tell whether the result changed. */
    Object content() {
        List<Object> content = new ArrayList<>();
        for (DocumentSnapshot document : documents) {
            content.add(document.content());
        }
        return content;
    }
}
