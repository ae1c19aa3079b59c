/*
 * Maps a hidden-state string to its HiddenState constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class HiddenStateCompanion {
    // Case-insensitive lookup by value, falling back to UNHIDDEN
    public static HiddenState fromValue(String str) {
        HiddenState match = null;
        for (HiddenState state : HiddenState.values()) {
            if (StringsKt.equals(state.getValue(), str, true)) {
                match = state;
                break;
            }
        }
        // So "HIDDEN_ALLOW_AUTO_UNHIDE" still matches the second constant, while null or
        // "archived" gets UNHIDDEN.
        return match != null ? match : HiddenState.UNHIDDEN;
    }
}
