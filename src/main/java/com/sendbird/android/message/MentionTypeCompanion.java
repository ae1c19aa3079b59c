/*
 * Maps a string back to a MentionType by scanning every constant's getValue.
 */
package com.sendbird.android.message;

public final class MentionTypeCompanion {

    // Case-insensitive lookup; unknown values fall back to USERS.
    public static MentionType fromValue(String value) {
        com.sendbird.android.message.MentionType mentionType = null;
        for (com.sendbird.android.message.MentionType value2 : MentionType.values()) {
            // The first match wins, and a null input matches nothing, so "Channel" gives CHANNEL
            // while null or "everyone" gives USERS.
            if (kotlin.text.StringsKt.equals(value2.getValue(), value, true)) {
                mentionType = value2;
                break;
            }
        }
        return mentionType == null ? MentionType.USERS : mentionType;
    }
}
