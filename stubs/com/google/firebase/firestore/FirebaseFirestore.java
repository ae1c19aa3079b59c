// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served
// here): an in-process document store for the whole run, keyed by document path
// ("OnlinePuja/bannerPrice", "AstrologersListNew/7/1234/USER chatScreen"). A test writes a
// document through the same API, e.g.
//   FirebaseFirestore.getInstance().collection("FreeChatService").document("release").set(map)
// The project's own config documents (seed(): the online puja "Update Count" that
// BaseActivity.loadOnlinePuja reads, the kundli and puja prices, the free consultation switches)
// are there from the start of the run.
// resetForTests() removes every other document.
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
        seed();
    }

    /** The project's config documents read at every start (BaseActivity.loadOnlinePuja). */
    private void seed() {
        Map<String, Object> pujaConfig = new HashMap<>();
        pujaConfig.put("Update Count", 1L);
        write("OnlinePuja/vMWdyDuMYwbhhygwIXBz", pujaConfig);
        // The premium kundli price: the home card's GPKundli ("Only ₹499.0/-"), the services tab's
        // and the kundli form's price, and the form's price outside India.
        Map<String, Object> kundliPrice = new HashMap<>();
        kundliPrice.put("GPKundli", 499.0);
        kundliPrice.put("price", 499L);
        kundliPrice.put("international price", 10L);
        write("PremiumKundli/release", kundliPrice);
        // The online puja price of the home card (NPPujaPrice) and of the services tab (price).
        Map<String, Object> pujaPrice = new HashMap<>();
        pujaPrice.put("NPPujaPrice", 1100L);
        pujaPrice.put("price", 1100L);
        write("OnlinePuja/bannerPrice", pujaPrice);
        // The free consultation switches WelcomeActivity copies into the free_*_service prefs.
        Map<String, Object> freeServices = new HashMap<>();
        for (String k : new String[]{"chat service", "call service", "international chat service", "international call service"}) {
            freeServices.put(k, true);
        }
        freeServices.put("video service", false);
        freeServices.put("international video service", false);
        write("FreeChatService/release", freeServices);
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Test hook: removes every document but the seed. */
    public static void resetForTests() {
        synchronized (INSTANCE) {
            INSTANCE.documents.clear();
            INSTANCE.seed();
        }
    }

    /** A copy of the document's fields, or null when there is no such document. */
    @SuppressWarnings("unchecked")
    synchronized Map<String, Object> read(String path) {
        Map<String, Object> data = documents.get(path);
        return data == null ? null : (Map<String, Object>) toField(data);
    }

    /** Stores data (a Map or a model object) as fields: Long for whole-number types, Double for the others. */
    @SuppressWarnings("unchecked")
    synchronized void write(String path, Object data) {
        Object fields = toField(data instanceof Map ? data : GSON.fromJson(GSON.toJsonTree(data), new TypeToken<Map<String, Object>>() { }.getType()));
        documents.put(path, (Map<String, Object>) fields);
    }

    /** Like write, but the document's fields that data doesn't name are kept. */
    synchronized void merge(String path, Object data) {
        Map<String, Object> old = documents.get(path);
        write(path, data);
        if (old != null) {
            Map<String, Object> merged = new LinkedHashMap<>(old);
            merged.putAll(documents.get(path));
            documents.put(path, merged);
        }
    }

    private static Object toField(Object v) {
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put(String.valueOf(e.getKey()), toField(e.getValue()));
            return out;
        }
        if (v instanceof Collection) {
            List<Object> out = new ArrayList<>();
            for (Object item : (Collection<?>) v) out.add(toField(item));
            return out;
        }
        return v;
    }
}
