/*
 * Lists four push trigger options, each holding the snake_case string that getValue returns, which
 * PushTriggerOptionCompanion.fromValue maps back with a case-insensitive match.
 */
package com.sendbird.android.channel;

public enum PushTriggerOption {
    ALL("all"),
    UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"),
    UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"),
    OFF("off");
    
    public static final PushTriggerOptionCompanion Companion = new PushTriggerOptionCompanion();
    private final String value;

    private PushTriggerOption(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
