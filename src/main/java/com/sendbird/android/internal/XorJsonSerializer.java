/*
 * Turns objects into bytes and back: subclasses supply the JSON tree conversion, and serialize
 * adds a version field, Base64-encodes the UTF-8 JSON text and XORs each byte with the low eight
 * bits of its index. deserialize reverses those steps, and because XOR with the same index value
 * undoes itself, the same loop serves both directions.
 */
package com.sendbird.android.internal;

import android.util.Base64;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.internal.log.Logger;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.sendbird.android.shadow.com.google.gson.JsonParser;
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

public abstract class XorJsonSerializer {
    public static Object deserialize(XorJsonSerializer xorJsonSerializer, byte[] bArr) {
        JsonObject jsonObject;
        xorJsonSerializer.getClass();
        Object result = null;
        // Null input gives null without calling fromJsonTree.
        if (bArr == null) {
            return null;
        }
        try {
            // Undo the XOR with each byte's index before Base64-decoding
            ArrayList arrayList = new ArrayList(bArr.length);
            int length = bArr.length;
            int index = 0;
            int position = 0;
            while (index < length) {
                // For example, index 3 turns 0x41 into 0x42, and index 256 uses 0 again because of
                // the & 255 mask.
                arrayList.add(Byte.valueOf((byte) ((byte) (position & 255) ^ bArr[index])));
                index++;
                position++;
            }
            jsonObject = JsonParser.parseString(new String(Base64.decode(CollectionsKt.toByteArray(arrayList), 0), Charsets.UTF_8)).getAsJsonObject();
        } catch (IllegalArgumentException e) {
            Logger.v(e);
            jsonObject = null;
        } catch (JsonSyntaxException e) {
            Logger.v(e);
            jsonObject = null;
        } catch (Exception e) {
            Logger.v(e);
            jsonObject = null;
        }
        if (jsonObject != null) {
            result = xorJsonSerializer.fromJsonTree(jsonObject);
        }
        return result;
    }

    public abstract JsonObject toJsonTree(Object obj);

    public abstract Object fromJsonTree(JsonObject jsonObject);

    public final byte[] serialize(Object obj) {
        JsonObject jsonTree = toJsonTree(obj);
        SendbirdChat sendbirdChat = SendbirdChat.INSTANCE;
        // The version is written into the tree that toJsonTree returned, overwriting any version
        // member it already had.
        jsonTree.addProperty("version", "4.8.2");
        byte[] bytes = jsonTree.toString().getBytes(Charsets.UTF_8);
        byte[] encode = Base64.encode(bytes, 0);
        // XOR each Base64 byte with its index
        ArrayList arrayList = new ArrayList(encode.length);
        int length = encode.length;
        int index = 0;
        int position = 0;
        while (index < length) {
            arrayList.add(Byte.valueOf((byte) ((byte) (position & 255) ^ encode[index])));
            index++;
            position++;
        }
        return CollectionsKt.toByteArray(arrayList);
    }
}
