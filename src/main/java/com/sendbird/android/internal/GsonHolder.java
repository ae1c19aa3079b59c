/*
 * Builds one shared Gson once, in the static initializer, with adapters for File, MessageMetaArray
 * and five user types plus a GsonTypeFactory, and hands it out through getGson.
 */
package com.sendbird.android.internal;

import com.sendbird.android.internal.serializer.JsonTypeAdapter;
import com.sendbird.android.message.MessageMetaArray;
import com.sendbird.android.shadow.com.google.gson.Gson;
import com.sendbird.android.shadow.com.google.gson.GsonBuilder;
import com.sendbird.android.user.BlockedSender;
import com.sendbird.android.user.Member;
import com.sendbird.android.user.MutedParticipant;
import com.sendbird.android.user.User;
import com.sendbird.android.user.UserInfo;
import com.sendbird.android.user.UserSerializerAdapter;

import java.io.File;

public final class GsonHolder {
    public static final GsonHolder INSTANCE = new GsonHolder();
    private static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // The two JsonTypeAdapter instances differ only in the kind number passed in: 0 for File
        // and 1 for MessageMetaArray.
        builder.b(File.class, new JsonTypeAdapter(0));
        builder.b(MessageMetaArray.class, new JsonTypeAdapter(1));
        // Each user class gets a UserSerializerAdapter that wraps that class's own serializer.
        builder.b(User.class, new UserSerializerAdapter(User.getSerializer()));
        builder.b(Member.class, new UserSerializerAdapter(Member.getSerializer()));
        builder.b(UserInfo.class, new UserSerializerAdapter(UserInfo.getSerializer()));
        builder.b(BlockedSender.class, new UserSerializerAdapter(BlockedSender.getSerializer()));
        builder.b(MutedParticipant.class, new UserSerializerAdapter(MutedParticipant.getSerializer()));
        builder.c(new GsonTypeFactory());
        gson = builder.create();
    }

    /**
     * Returns the same instance on every call; it is ready once the class has loaded.
     */
    public static Gson getGson() {
        return gson;
    }
}
