/*
 * Builds a fixed set of two integer error codes once, at class load; the getter returns that same
 * set on every call.
 */
package com.sendbird.android.internal.message;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ChannelDeletedErrorCodes {
    private static final Set<Integer> channelDeletedErrorCodes = SetsKt.setOf(new Integer[]{900020, 900500});

    public static final Set getChannelDeletedErrorCodes() {
        return channelDeletedErrorCodes;
    }
}
