/*
 * Decides whether a single adapter object serves a type that Gson requests. The constructor keeps
 * the exact type and the raw-type flag. On a match, create builds a B that carries both roles, the
 * Gson instance and this factory, which B later passes as skipPast.
 */
package com.sendbird.android.shadow.com.google.gson.internal.bind;

import com.sendbird.android.shadow.com.google.gson.Gson;
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer;
import com.sendbird.android.shadow.com.google.gson.JsonSerializer;
import com.sendbird.android.shadow.com.google.gson.TypeAdapter;
import com.sendbird.android.shadow.com.google.gson.TypeAdapterFactory;
import com.sendbird.android.shadow.com.google.gson.reflect.TypeToken;

public final class A implements TypeAdapterFactory {
    private final TypeToken<?> exactType;
    private final boolean matchRawType;
    private final JsonDeserializer deserializer;
    private final Class<?> hierarchyType;
    private final JsonSerializer serializer;

    // The given adapter acts as both serializer and deserializer.
    public A(Object adapter, TypeToken exactType, boolean matchRawType) {
        // Both casts apply to the same object, so a non-null adapter must implement both
        // interfaces, or construction throws ClassCastException.
        this.serializer = (JsonSerializer) adapter;
        this.deserializer = (JsonDeserializer) adapter;
        this.exactType = exactType;
        this.matchRawType = matchRawType;
        this.hierarchyType = null;
    }

    @Override
    public TypeAdapter create(Gson gson, TypeToken type) {
        TypeToken<?> exactType = this.exactType;
        // Matches when the requested token equals exactType, or when matchRawType is set and
        // exactType.b() is the same object as type.a(); otherwise the null return lets Gson try
        // other factories.
        if (exactType != null ? exactType.equals(type) || this.matchRawType && this.exactType.b() == type.a() : this.hierarchyType.isAssignableFrom(type.a())) {
            return new B(this.serializer, this.deserializer, gson, type, this);
        } else {
            return null;
        }
    }
}
