// Part of the Firebase Realtime Database stand-in: turns app values (maps, lists, numbers, model
// objects) into the stored JSON tree and back. Stored nodes are TreeMaps in database key order;
// whole numbers are Longs, other numbers Doubles; empty nodes and nulls are not stored. Model
// objects go through Gson on their fields (the app's models are Kotlin classes whose property
// names are their field names).
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {
    private static final Gson GSON = new Gson();

    /** Database key order: keys that are 32-bit integers first, by number, then the rest as text. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private Values() {
    }

    static TreeMap<String, Object> newNode() {
        return new TreeMap<>(KEYS);
    }

    private static Integer asInt(String key) {
        if (!key.matches("-?[1-9][0-9]{0,9}|0")) return null;
        long v = Long.parseLong(key);
        return v == (int) v ? (int) v : null;
    }

    /** An app value as a stored node; null when there is nothing to store. */
    static Object toNode(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Number) return number((Number) v);
        if (v instanceof Character) return v.toString();
        if (v instanceof Enum) return ((Enum<?>) v).name();
        if (v instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) v;
            if (m.size() == 1 && "timestamp".equals(m.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> node = newNode();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                Object child = toNode(e.getValue());
                if (child != null) node.put(String.valueOf(e.getKey()), child);
            }
            return node.isEmpty() ? null : node;
        }
        if (v instanceof Collection) return toNode(new ArrayList<>((Collection<?>) v).toArray());
        if (v.getClass().isArray()) {
            Map<String, Object> indexed = new LinkedHashMap<>();
            for (int i = 0; i < Array.getLength(v); i++) indexed.put(String.valueOf(i), Array.get(v, i));
            return toNode(indexed);
        }
        return fromJson(GSON.toJsonTree(v));
    }

    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) return n.longValue();
        double d = n.doubleValue();
        if (!Double.isInfinite(d) && d == Math.floor(d) && Math.abs(d) < 9.2e18) return (long) d;
        return d;
    }

    private static Object fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isBoolean()) return p.getAsBoolean();
            if (p.isNumber()) return number(p.getAsNumber());
            return p.getAsString();
        }
        Map<String, Object> m = new LinkedHashMap<>();
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) m.put(String.valueOf(i), fromJson(a.get(i)));
        } else {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) m.put(c.getKey(), fromJson(c.getValue()));
        }
        return toNode(m);
    }

    /** A deep copy that keeps the iteration order of every level (for snapshots). */
    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    /** Nodes whose keys are 0..n (more than half of them present) read back as lists. */
    private static TreeMap<Integer, Object> asList(Map<?, ?> m) {
        TreeMap<Integer, Object> items = new TreeMap<>();
        for (Map.Entry<?, ?> e : m.entrySet()) {
            Integer i = asInt((String) e.getKey());
            if (i == null || i < 0) return null;
            items.put(i, e.getValue());
        }
        return !items.isEmpty() && items.lastKey() < 2 * items.size() ? items : null;
    }

    /** What DataSnapshot.getValue() hands out: Map, List, String, Long, Double or Boolean. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        TreeMap<Integer, Object> items = asList((Map<?, ?>) node);
        if (items != null) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                while (list.size() < e.getKey()) list.add(null);
                list.add(toPlain(e.getValue()));
            }
            return list;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) out.put((String) e.getKey(), toPlain(e.getValue()));
        return out;
    }

    static <T> T toObject(Object node, Class<T> type) {
        if (node == null) return null;
        Object plain = toPlain(node);
        if (type.isInstance(plain)) return type.cast(plain);
        return GSON.fromJson(toJson(node), type);
    }

    private static JsonElement toJson(Object node) {
        if (node == null) return JsonNull.INSTANCE;
        if (node instanceof Boolean) return new JsonPrimitive((Boolean) node);
        if (node instanceof Number) return new JsonPrimitive((Number) node);
        if (node instanceof String) return new JsonPrimitive((String) node);
        TreeMap<Integer, Object> items = asList((Map<?, ?>) node);
        if (items != null) {
            JsonArray a = new JsonArray();
            for (Map.Entry<Integer, Object> e : items.entrySet()) {
                while (a.size() < e.getKey()) a.add(JsonNull.INSTANCE);
                a.add(toJson(e.getValue()));
            }
            return a;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) o.add((String) e.getKey(), toJson(e.getValue()));
        return o;
    }

    /** Sort order of orderByChild: missing, false, true, numbers, text, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }
}
