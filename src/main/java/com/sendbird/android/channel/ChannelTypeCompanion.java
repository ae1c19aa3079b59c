/*
 * Maps a channel-type string back to a ChannelType constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class ChannelTypeCompanion {
    // Case-insensitive lookup by value, falling back to GROUP
    public static ChannelType fromValue(String str) {
        ChannelType match = null;
        for (ChannelType type : ChannelType.values()) {
            if (StringsKt.equals(type.getValue(), str, true)) {
                match = type;
                break;
            }
        }
        // A null or unknown string such as "direct" finds no match and yields GROUP, while "Open"
        // yields OPEN.
        return match != null ? match : ChannelType.GROUP;
    }
}
