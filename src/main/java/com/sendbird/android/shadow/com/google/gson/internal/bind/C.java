/*
 * Wraps a delegate adapter together with a declared type, so that writing can follow the value's
 * runtime class. Reads always pass straight to the delegate. Writes may swap in the Gson context's
 * adapter for the value's own class.
 */
package com.sendbird.android.shadow.com.google.gson.internal.bind;

import com.sendbird.android.shadow.com.google.gson.Gson;
import com.sendbird.android.shadow.com.google.gson.TypeAdapter;
import com.sendbird.android.shadow.com.google.gson.reflect.TypeToken;
import com.sendbird.android.shadow.com.google.gson.stream.JsonReader;
import com.sendbird.android.shadow.com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public final class C extends TypeAdapter {
    private final Gson context;
    private final TypeAdapter delegate;
    private final Type type;

    public C(Gson context, TypeAdapter delegate, Type type) {
        this.context = context;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return this.delegate.read(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        TypeAdapter delegate = this.delegate;
        Type type = this.type;
        // Only a declared Object, TypeVariable or plain Class is replaced by the runtime class;
        // for example, declared Object with a String value switches to String's adapter, while a
        // parameterized declared type is kept.
        if (value != null && (type == Object.class || type instanceof TypeVariable || type instanceof Class)) {
            type = value.getClass();
        }

        // Use the runtime type's adapter unless it is reflective while the declared one is not.
        if (type != this.type) {
            // Reached only when the runtime class differs from the declared type; a value whose
            // class equals the declared Class keeps the original delegate with no lookup.
            delegate = this.context.getAdapter(new TypeToken<>(type));
            if (delegate instanceof w) {
                TypeAdapter declaredDelegate = this.delegate;
                if (!(declaredDelegate instanceof w)) {
                    delegate = declaredDelegate;
                }
            }
        }

        delegate.write(writer, value);
    }
}
