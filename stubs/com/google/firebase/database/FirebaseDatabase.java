// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database, not served here).
// Each instance URL (and the default instance) holds its own in-process JSON tree that lasts for
// the whole run. Writes change the tree at once; value and child listeners at, above or below the
// written path get their events posted to the main looper, as the real client raises them from its
// local cache. Tests play the other side (the astrologer, other users of a live session) by
// writing through the same API, e.g.
//   FirebaseDatabase.getInstance("https://chat-db.example/").getReference("chat").child(orderId).setValue(map)
// and then idling the main looper. A tree starts as seed.json's realtimeDatabase entry for its URL
// (stubs/server/seed.json: the online puja catalogue), its media paths on the backend stand-in.
// resetForTests() puts every tree back to that start and drops every listener.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import server.Store;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final String url;
    private TreeMap<String, Object> root = Values.newNode();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseDatabase(String url) {
        this.url = url;
        seed();
    }

    /** Puts the tree back to seed.json's realtimeDatabase entry for this URL (empty without one). */
    private void seed() {
        JsonObject trees = Store.loadSeed().getAsJsonObject("realtimeDatabase");
        JsonElement tree = trees == null ? null : trees.get(url);
        root = Values.newNode();
        if (tree != null) put(Collections.emptyList(), Values.toNode(onBackend(tree.deepCopy())));
    }

    /** Media paths ("media/...") as URLs of the backend stand-in (system property app.backend.url). */
    private static JsonElement onBackend(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) o.add(k, onBackend(o.get(k)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("media/")) {
            return new JsonPrimitive(System.getProperty("app.backend.url", "") + e.getAsString());
        }
        return e;
    }

    public static FirebaseDatabase getInstance() {
        return getInstance("");
    }

    public static synchronized FirebaseDatabase getInstance(String url) {
        return INSTANCES.computeIfAbsent(url.replaceAll("/+$", ""), FirebaseDatabase::new);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /** Test hook: puts every instance's tree back to its seed and removes all listeners. */
    public static synchronized void resetForTests() {
        for (FirebaseDatabase db : INSTANCES.values()) {
            synchronized (db) {
                db.seed();
                for (Registration r : db.registrations) r.active = false;
                db.registrations.clear();
            }
        }
    }

    // ---- the tree ----

    private Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void put(List<String> path, Object node) {
        if (path.isEmpty()) {
            root = node instanceof TreeMap ? (TreeMap<String, Object>) node : Values.newNode();
            return;
        }
        Map<String, Object> parent = root;
        for (String key : path.subList(0, path.size() - 1)) {
            Object child = parent.get(key);
            if (!(child instanceof Map)) {
                if (node == null) return;
                child = Values.newNode();
                parent.put(key, child);
            }
            parent = (Map<String, Object>) child;
        }
        String last = path.get(path.size() - 1);
        if (node == null) parent.remove(last);
        else parent.put(last, node);
        prune(root, path, 0);
    }

    /** Drops the nodes along path that were left empty. */
    private static boolean prune(Map<?, ?> node, List<String> path, int depth) {
        if (depth < path.size()) {
            Object child = node.get(path.get(depth));
            if (child instanceof Map && prune((Map<?, ?>) child, path, depth + 1)) node.remove(path.get(depth));
        }
        return node.isEmpty();
    }

    synchronized void set(List<String> path, Object value) {
        put(path, Values.toNode(value));
        raiseEvents();
    }

    /** Runs handler on the data at path and writes its result, all under the tree's lock. */
    synchronized void transact(DatabaseReference ref, Transaction.Handler handler) {
        MutableData data = new MutableData(Values.toPlain(read(ref.path)));
        Transaction.Result result = handler.doTransaction(data);
        if (result.committed) {
            put(ref.path, Values.toNode(data.getValue()));
            raiseEvents();
        }
        DataSnapshot snapshot = new DataSnapshot(ref, Values.copy(read(ref.path)));
        new Handler(Looper.getMainLooper()).post(() -> handler.onComplete(null, result.committed, snapshot));
    }

    synchronized void update(List<String> path, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> target = new ArrayList<>(path);
            target.addAll(DatabaseReference.split(e.getKey()));
            put(target, Values.toNode(e.getValue()));
        }
        raiseEvents();
    }

    // ---- listeners ----

    private static final class Registration {
        final Query query;
        final ValueEventListener value;
        final ChildEventListener child;
        final boolean once;
        volatile boolean active = true;
        boolean started;
        Object last;

        Registration(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
            this.query = query;
            this.value = value;
            this.child = child;
            this.once = once;
        }
    }

    synchronized void addListener(Query query, ValueEventListener value, ChildEventListener child, boolean once) {
        Registration r = new Registration(query, value, child, once);
        registrations.add(r);
        raise(r);
    }

    synchronized void removeListener(List<String> path, Object listener) {
        for (Registration r : new ArrayList<>(registrations)) {
            if (r.query.path.equals(path) && (r.value == listener || r.child == listener)) {
                r.active = false;
                registrations.remove(r);
            }
        }
    }

    private void raiseEvents() {
        for (Registration r : new ArrayList<>(registrations)) raise(r);
    }

    /** Compares what r sees now with what it saw last and posts the events for the difference. */
    @SuppressWarnings("unchecked")
    private void raise(Registration r) {
        Object now = Values.copy(r.query.view(read(r.query.path)));
        DatabaseReference ref = r.query.getRef();
        if (r.value != null) {
            if (r.started && Objects.equals(now, r.last)) return;
            r.started = true;
            r.last = now;
            if (r.once) registrations.remove(r);
            DataSnapshot snapshot = new DataSnapshot(ref, now);
            post(r, () -> r.value.onDataChange(snapshot));
            return;
        }
        Map<String, Object> before = r.last == null ? Collections.emptyMap() : (Map<String, Object>) r.last;
        Map<String, Object> after = now instanceof Map ? (Map<String, Object>) now : new LinkedHashMap<>();
        r.started = true;
        r.last = after;
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (!after.containsKey(e.getKey())) {
                DataSnapshot gone = new DataSnapshot(ref.child(e.getKey()), e.getValue());
                post(r, () -> r.child.onChildRemoved(gone));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> e : after.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref.child(e.getKey()), e.getValue());
            String prev = previous;
            if (!before.containsKey(e.getKey())) post(r, () -> r.child.onChildAdded(snapshot, prev));
            else if (!Objects.equals(before.get(e.getKey()), e.getValue())) post(r, () -> r.child.onChildChanged(snapshot, prev));
            previous = e.getKey();
        }
    }

    /** Listener calls run on the main thread, and not at all once the listener was removed. */
    private static void post(Registration r, Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (r.active) call.run();
        });
    }
}
