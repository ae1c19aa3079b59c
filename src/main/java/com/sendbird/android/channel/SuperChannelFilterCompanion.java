/*
 * Parses a filter string into a SuperChannelFilter constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class SuperChannelFilterCompanion {
    // Case-insensitive lookup by value, falling back to ALL
    public static SuperChannelFilter fromValue(String str) {
        SuperChannelFilter match = null;
        for (SuperChannelFilter filter : SuperChannelFilter.values()) {
            // The comparison uses each constant's value, not its name, so "broadcast_only" matches
            // but "BROADCAST_CHANNEL_ONLY" does not and falls back to ALL.
            if (StringsKt.equals(filter.getValue(), str, true)) {
                match = filter;
                break;
            }
        }
        return match != null ? match : SuperChannelFilter.ALL;
    }
}
