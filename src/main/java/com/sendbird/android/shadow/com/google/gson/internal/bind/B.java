/*
 * Adapts a JsonSerializer and JsonDeserializer pair to Gson's streaming TypeAdapter. Reads go
 * through the deserializer and writes through the serializer, each handed the token's b() type and
 * the shared context z(this). When either role is null, that direction falls back to the adapter
 * Gson picks after the skipPast factory, which is looked up once and cached.
 */
package com.sendbird.android.shadow.com.google.gson.internal.bind;

import com.sendbird.android.shadow.com.google.gson.Gson;
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonNull;
import com.sendbird.android.shadow.com.google.gson.JsonSerializer;
import com.sendbird.android.shadow.com.google.gson.TypeAdapter;
import com.sendbird.android.shadow.com.google.gson.TypeAdapterFactory;
import com.sendbird.android.shadow.com.google.gson.reflect.TypeToken;
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;
import com.sendbird.android.shadow.com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class B extends TypeAdapter {
    final Gson gson;
    private volatile TypeAdapter delegate;
    private final JsonDeserializer deserializer;
    private final z context = new z(this);
    private final TypeToken<Object> typeToken;
    private final TypeAdapterFactory skipPast;
    private final JsonSerializer serializer;

    public B(JsonSerializer serializer, JsonDeserializer deserializer, Gson gson, TypeToken typeToken, A skipPast) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.skipPast = skipPast;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        // A null deserializer means this adapter customizes only writing, so reads defer to the
        // delegate.
        if (this.deserializer == null) {
            return this.delegate().read(reader);
        } else {
            JsonElement element = com.bumptech.glide.f.k(reader);
            // A JSON null returns null without calling the deserializer.
            return element instanceof JsonNull ? null : this.deserializer.deserialize(element, this.typeToken.b(), this.context);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        JsonSerializer serializer = this.serializer;
        if (serializer == null) {
            this.delegate().write(writer, value);
        } else if (value == null) {
            writer.E();
        } else {
            JsonElement element = serializer.serialize(value, this.typeToken.b(), this.context);
            // The element tree from the serializer is then written to the stream through
            // O.JSON_ELEMENT.
            O.JSON_ELEMENT.write(writer, element);
        }
    }

    // Lazily resolves the next adapter in the chain after this factory.
    private TypeAdapter delegate() {
        TypeAdapter delegate = this.delegate;
        if (delegate == null) {
            // Passing skipPast makes Gson return the adapter after that factory rather than this
            // one again; the volatile field publishes the result, though concurrent first calls
            // may each do the lookup.
            delegate = this.gson.getDelegateAdapter(this.skipPast, this.typeToken);
            this.delegate = delegate;
        }
        return delegate;
    }
}
