// Stand-in for com.google.firebase.firestore.DocumentSnapshot (Firebase SDK): a document's fields
// at one moment. Field names with dots are paths into nested maps ("main_product.android").
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    public String getId() {
        return reference.getId();
    }

    public DocumentReference getReference() {
        return reference;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data == null ? null : new LinkedHashMap<>(data);
    }

    public boolean contains(String field) {
        return lookup(field) != null;
    }

    public Object get(String field) {
        Object[] found = lookup(field);
        return found == null ? null : found[0];
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public Date getDate(String field) {
        Timestamp value = getTimestamp(field);
        return value == null ? null : value.toDate();
    }

    /** What listeners compare to tell whether the document changed. */
    Object content() {
        return Arrays.asList(getId(), data);
    }

    private Object[] lookup(String field) {
        Object value = data;
        // A path such as "a..b" or ".a" just finds nothing here; the SDK rejects such field paths
        // with IllegalArgumentException.
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(part)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return new Object[]{value};
    }
}
