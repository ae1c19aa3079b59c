/*
 * Captures the List<? extends User> generic type so Gson keeps it despite erasure.
 */
package com.sendbird.android.internal.serializer;

import com.google.gson.reflect.TypeToken;
import com.sendbird.android.user.User;

import java.util.List;

public final class UserListTypeToken extends TypeToken<List<? extends User>> {
}
