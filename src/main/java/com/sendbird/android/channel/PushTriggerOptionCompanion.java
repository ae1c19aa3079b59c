/*
 * Parses a push-trigger string into a PushTriggerOption constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class PushTriggerOptionCompanion {
    // Case-insensitive lookup by value, falling back to ALL
    public static PushTriggerOption fromValue(String str) {
        PushTriggerOption match = null;
        for (PushTriggerOption option : PushTriggerOption.values()) {
            if (StringsKt.equals(option.getValue(), str, true)) {
                match = option;
                break;
            }
        }
        // "OFF" matches OFF regardless of case, while null or "unread_only" gives ALL, so the
        // result is never null.
        return match != null ? match : PushTriggerOption.ALL;
    }
}
