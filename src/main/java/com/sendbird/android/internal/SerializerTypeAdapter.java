/*
 * Lets Gson serialize and deserialize a type through a XorJsonSerializer by forwarding to its
 * toJsonTree and fromJsonTree; the Type and context arguments are ignored.
 */
package com.sendbird.android.internal;

import com.sendbird.android.shadow.com.google.gson.JsonDeserializationContext;
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext;
import com.sendbird.android.shadow.com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class SerializerTypeAdapter implements JsonSerializer, JsonDeserializer {
    private final XorJsonSerializer serializer;

    public SerializerTypeAdapter(XorJsonSerializer xorJsonSerializer) {
        this.serializer = xorJsonSerializer;
    }

    @Override
    public final Object deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // Only a JSON object is accepted, because getAsJsonObject throws IllegalStateException for
        // arrays, primitives or JSON null.
        return this.serializer.fromJsonTree(json.getAsJsonObject());
    }

    @Override
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        return this.serializer.toJsonTree(obj);
    }
}
