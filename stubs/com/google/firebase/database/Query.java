// Stand-in for com.google.firebase.database.Query (firebase-database): a location plus the
// ordering and window the app asks for (orderByChild, limitToLast), with listener registration.
// Listeners are removed by the listener object at the same location, whatever query they were
// added through.
package com.google.firebase.database;


import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private final String orderByChild;
    private final int limitToLast;

    Query(FirebaseDatabase db, List<String> path, String orderByChild, int limitToLast) {
        this.db = db;
        this.path = path;
        this.orderByChild = orderByChild;
        this.limitToLast = limitToLast;
    }

    /**
     * A second orderBy call here replaces the first; the real Query throws
     * IllegalArgumentException when orderBy calls are combined.
     */
    public Query orderByChild(String childPath) {
        return new Query(db, path, childPath, limitToLast);
    }

    /**
     * Accepts any int, and a limit of zero or less means no window here; the real Query throws
     * IllegalArgumentException for it.
     */
    public Query limitToLast(int limit) {
        return new Query(db, path, orderByChild, limit);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(db, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener, null, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.addListener(this, listener, null, true);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        db.addListener(this, null, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        db.removeListener(path, listener);
    }

    /** The children of node in this query's order and window (node itself when it has none). */
    Object view(Object node) {
        if (!(node instanceof Map) || (orderByChild == null && limitToLast <= 0)) return node;
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) node).entrySet());
        Comparator<Map.Entry<String, Object>> byKey = (a, b) -> Values.KEYS.compare(a.getKey(), b.getKey());
        if (orderByChild != null) {
            List<String> childPath = DatabaseReference.split(orderByChild);
            children.sort(((Comparator<Map.Entry<String, Object>>) (a, b) ->
                    Values.compareValues(at(a.getValue(), childPath), at(b.getValue(), childPath))).thenComparing(byKey));
        }
        if (limitToLast > 0 && children.size() > limitToLast) {
            children = children.subList(children.size() - limitToLast, children.size());
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : children) out.put(e.getKey(), e.getValue());
        return out;
    }

    private static Object at(Object node, List<String> path) {
        for (String key : path) node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }
}
