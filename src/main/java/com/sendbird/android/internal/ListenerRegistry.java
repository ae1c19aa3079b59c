/*
 * Keeps listeners in an insertion-ordered map keyed by string, each wrapped with an internal flag,
 * and locks the map for every access. forEachListener copies the values under the lock and calls
 * the action outside it, either directly or through CoreUtils.runWhenReady with a BlockAction, as
 * chosen by the boolean fixed at construction. takeAll empties the registry in one locked step and
 * returns what it held.
 */
package com.sendbird.android.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sendbird.android.internal.utils.CoreUtils;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

public final class ListenerRegistry implements PendingResultStore {
    private final boolean runOnThreadOption;
    private final Map<String, ListenerHolder> listeners;

    public ListenerRegistry(boolean runOnThreadOption) {
        this.runOnThreadOption = runOnThreadOption;
        // LinkedHashMap keeps registration order, so forEachListener and takeAll visit listeners
        // in the order their keys were first put.
        this.listeners = new LinkedHashMap<>();
    }

    @Override
    public final void put(boolean isInternal, String str, Object obj) {
        Map<String, ListenerHolder> map = this.listeners;
        synchronized (map) {
            // Putting an existing key replaces its listener and flag in place.
            map.put(str, new ListenerHolder(obj, isInternal));
        }
    }

    @Override
    public final Object remove(String str) {
        Object listener;
        synchronized (this.listeners) {
            ListenerHolder removed = this.listeners.remove(str);
            listener = removed == null ? null : removed.getListener();
        }
        return listener;
    }

    public final void forEachListener(Function1 action) {
        List list;
        Map<String, ListenerHolder> map = this.listeners;
        synchronized (map) {
            // Copying first means the lock is not held while actions run, and listeners added or
            // removed during the loop do not affect this pass.
            list = CollectionsKt.toList(this.listeners.values());
        }
        for (ListenerHolder listenerHolder : (List<ListenerHolder>) list) {
            if (this.runOnThreadOption) {
                CoreUtils.runWhenReady(listenerHolder.getListener(), new BlockAction(action));
            } else {
                action.invoke(listenerHolder.getListener());
            }
        }
    }

    // Removes all listeners and returns them as (key, listener, isInternal) triples
    public final ArrayList takeAll() {
        List entries;
        Map<String, ListenerHolder> map = this.listeners;
        synchronized (map) {
            entries = MapsKt.toList(this.listeners);
            // Snapshot and clear happen under one lock, so a put from another thread lands either
            // in the returned list or in the emptied map.
            this.listeners.clear();
        }
        Iterable<Pair> iterable = (Iterable<Pair>) entries;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Pair pair : iterable) {
            arrayList.add(new Triple(pair.getFirst(), ((ListenerHolder) pair.getSecond()).getListener(), Boolean.valueOf(((ListenerHolder) pair.getSecond()).isInternal())));
        }
        return arrayList;
    }

    public final void putByIdentity(Object obj) {
        // Keying by the identity hash string means putting the same object twice keeps one entry,
        // and removeByIdentity needs that exact instance, not an equal one.
        put(false, String.valueOf(System.identityHashCode(obj)), obj);
    }

    public final Object removeByIdentity(Object obj) {
        Object listener;
        synchronized (this.listeners) {
            ListenerHolder removed = this.listeners.remove(String.valueOf(System.identityHashCode(obj)));
            listener = removed == null ? null : removed.getListener();
        }
        return listener;
    }
}
