/*
 * Decides, by the runtime kind of the list held in a message at a given offset, whether that list
 * is replaced or kept so it can grow, be made unmodifiable or take merged elements. f checks the
 * kind and passes any replacement list to I1.E with the same message and offset. d and e both go
 * through f, so the kind checks in f govern merging and plain access alike. c applies its own
 * checks to wrap or keep the stored list.
 */
package com.google.protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class z0 extends B0 {
    /**
     * Class of the JDK wrapper returned for an empty list, so isAssignableFrom detects lists
     * wrapped the same way and replaces them instead of adding to them.
     */
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    // Returns the list stored at the offset, swapping in a mutable copy with room for extra elements when needed.
    public static List f(long offset, int extraCapacity, Object message) {
        t0 typedList;
        List list = (List) I1.s(offset, message);
        // An empty list is replaced outright with one sized to extraCapacity: a y0 becomes an x0,
        // a list that is both b1 and t0 is rebuilt by its own b, and anything else becomes an
        // ArrayList.
        if (list.isEmpty()) {
            list = list instanceof y0 ? new x0(extraCapacity) : ((list instanceof b1) && (list instanceof t0) ? ((t0) list).b(extraCapacity) : new ArrayList(extraCapacity));
            I1.E(message, offset, list);
            return list;
        }
        // The JDK wrapper cannot take additions, so its elements are copied into an ArrayList; for
        // example, 3 elements with extraCapacity 10 give a capacity of 13.
        if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList arrayList = new ArrayList(list.size() + extraCapacity);
            arrayList.addAll(list);
            I1.E(message, offset, arrayList);
            return arrayList;
        }
        // A C1 list is copied into a new x0 of size plus extraCapacity rather than returned as it
        // is.
        if (list instanceof C1) {
            x0 copy = new x0(list.size() + extraCapacity);
            copy.addAll((C1) list);
            I1.E(message, offset, copy);
            return copy;
        }
        // The list comes back unchanged unless it is both b1 and t0 with c() false; only that case
        // is rebuilt through b.
        if (!(list instanceof b1) || !(list instanceof t0) || ((e) (typedList = (t0) list)).c()) {
            return list;
        }
        t0 grown = typedList.b(list.size() + extraCapacity);
        I1.E(message, offset, grown);
        return grown;
    }

    /**
     * A y0 is replaced by its f() result, and a JDK unmodifiable wrapper is left alone. A b1/t0
     * list keeps its identity and calls d() only when c() is true. Any other list is wrapped with
     * Collections.unmodifiableList and stored back.
     */
    @Override // com.google.protobuf.B0
    public final void c(long offset, Object message) {
        Object unmodifiableList;
        List list = (List) I1.s(offset, message);
        if (list instanceof y0) {
            unmodifiableList = ((y0) list).f();
        } else {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            if ((list instanceof b1) && (list instanceof t0)) {
                e typedList = (e) ((t0) list);
                if (typedList.c()) {
                    typedList.d();
                }
                return;
            }
            unmodifiableList = Collections.unmodifiableList(list);
        }
        I1.E(message, offset, unmodifiableList);
    }

    /**
     * f is asked for room for all of other's elements. If message's list had none, size is 0 and
     * other's list object itself is passed to I1.E, so both messages then hold the same list.
     * Otherwise other's elements, if any, are appended to message's list.
     */
    @Override // com.google.protobuf.B0
    public final void d(Object message, long offset, Object other) {
        List list = (List) I1.s(offset, other);
        List mutable = f(offset, list.size(), message);
        int size = mutable.size();
        int size2 = list.size();
        if (size > 0 && size2 > 0) {
            mutable.addAll(list);
        }
        if (size > 0) {
            list = mutable;
        }
        I1.E(message, offset, list);
    }

    /**
     * Uses 10 as the extra capacity when there is no size hint; for example, an empty list becomes
     * a new list with capacity 10.
     */
    @Override // com.google.protobuf.B0
    public final List e(long offset, Object message) {
        return f(offset, 10, message);
    }
}
