// Stand-in for com.google.firebase.database.MutableData (firebase-database): the data at a
// location while a transaction runs.
package com.google.firebase.database;

import java.util.Map;

public class MutableData {
    private Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** The data below this location, read when the transaction started. */
    public MutableData child(String path) {
        Object child = value;
        for (String key : DatabaseReference.split(path)) child = child instanceof Map ? ((Map<?, ?>) child).get(key) : null;
        return new MutableData(child);
    }
}
