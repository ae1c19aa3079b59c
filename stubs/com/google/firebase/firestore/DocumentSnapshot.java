// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore): a copy of one
// document's fields when it was read; data is null when the document does not exist.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Map<String, Object> getData() {
        return data;
    }

    /** A field, or a nested field with a dotted path ("a.b"). */
    public Object get(String field) {
        Object value = data;
        for (String key : field.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public Long getLong(String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).longValue();
    }

    public Double getDouble(String field) {
        Object value = get(field);
        return value == null ? null : ((Number) value).doubleValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }
}
