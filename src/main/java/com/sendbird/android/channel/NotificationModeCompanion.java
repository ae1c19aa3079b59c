/*
 * Parses a notification-mode string into a NotificationMode constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class NotificationModeCompanion {
    // Case-insensitive lookup by value, falling back to DEFAULT
    public static NotificationMode fromValue(String str) {
        NotificationMode match = null;
        for (NotificationMode mode : NotificationMode.values()) {
            if (StringsKt.equals(mode.getValue(), str, true)) {
                match = mode;
                break;
            }
        }
        // For example, "Mention_Only" gives MENTION_ONLY, while null or "muted" gives DEFAULT, so
        // callers never get null back.
        return match != null ? match : NotificationMode.DEFAULT;
    }
}
