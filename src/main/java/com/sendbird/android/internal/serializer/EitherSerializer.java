/*
 * Converts a two-case DataResult to and from JSON by wrapping the payload under a "left" key for
 * TokenOrKeyPair or a "right" key for ReconnectParams. Subclasses supply the four abstract hooks
 * that turn each side's payload to and from JSON; this base class only handles the wrapper and
 * picks the side. The untyped serialize override casts its argument and forwards to the typed one.
 * deserialize undoes the wrapping and can fall back to reading unwrapped input.
 */
package com.sendbird.android.internal.serializer;

import com.sendbird.android.internal.utils.DataResult;
import com.sendbird.android.internal.utils.ReconnectParams;
import com.sendbird.android.internal.utils.TokenOrKeyPair;
import com.sendbird.android.shadow.com.google.gson.JsonDeserializationContext;
import com.sendbird.android.shadow.com.google.gson.JsonDeserializer;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonSerializationContext;
import com.sendbird.android.shadow.com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class EitherSerializer implements JsonSerializer, JsonDeserializer {
    /**
     * When true, deserialize also tries to read input that lacks the left/right wrapper; when
     * false, such input yields null.
     */
    private final boolean supportCompat;

    public EitherSerializer(boolean supportCompat) {
        this.supportCompat = supportCompat;
    }

    @Override
    public JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        return serialize((DataResult) obj, type, context);
    }

    @Override
    public DataResult deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        // A wrapped object is checked for "left" before "right", so an object carrying both keys
        // becomes a TokenOrKeyPair and the right payload is ignored.
        if (json instanceof JsonObject) {
            JsonObject jsonObject = json.getAsJsonObject();
            if (jsonObject.has("left")) {
                return new TokenOrKeyPair(deserializeLeft(context, jsonObject.get("left")));
            }
            if (jsonObject.has("right")) {
                return new ReconnectParams(deserializeRight(context, jsonObject.get("right")));
            }
        }
        // Fallback for values that were stored without the left/right wrapper
        if (this.supportCompat) {
            // Left is tried first. An exception or a null result from deserializeLeft falls
            // through to the right side, and if both fail the method returns null. For example,
            // input that deserializeLeft rejects but deserializeRight accepts becomes a
            // ReconnectParams.
            TokenOrKeyPair deserializableLeft = null;
            try {
                Object deserialized = deserializeLeft(context, json);
                deserializableLeft = deserialized == null ? null : new TokenOrKeyPair(deserialized);
            } catch (Exception e) {
            }
            if (deserializableLeft != null) {
                return deserializableLeft;
            }
            ReconnectParams deserializableRight = null;
            try {
                Object deserializedRight = deserializeRight(context, json);
                deserializableRight = deserializedRight == null ? null : new ReconnectParams(deserializedRight);
            } catch (Exception e) {
            }
            if (deserializableRight != null) {
                return deserializableRight;
            }
        }
        return null;
    }

    /**
     * A src that is neither subclass, including null, produces an empty JSON object rather than an
     * error.
     */
    public JsonElement serialize(DataResult src, Type type, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        if (src instanceof TokenOrKeyPair) {
            jsonObject.add("left", serializeLeft(context, ((TokenOrKeyPair) src).getValue()));
        } else if (src instanceof ReconnectParams) {
            jsonObject.add("right", serializeRight(context, ((ReconnectParams) src).getValue()));
        }
        return jsonObject;
    }

    /**
     * Each hook receives the inner payload already unwrapped, or, in the compat fallback, the
     * whole raw element.
     */
    public abstract Object deserializeLeft(JsonDeserializationContext context, JsonElement json);

    public abstract Object deserializeRight(JsonDeserializationContext context, JsonElement json);

    public abstract JsonElement serializeLeft(JsonSerializationContext context, Object obj);

    public abstract JsonElement serializeRight(JsonSerializationContext context, Object obj);
}
