/*
 * Captures the List<? extends String> generic type so Gson keeps it despite erasure.
 */
package com.sendbird.android.internal.serializer;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
