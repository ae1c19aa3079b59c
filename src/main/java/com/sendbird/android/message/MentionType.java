/*
 * Lists the two mention kinds, each paired with the lowercase string that getValue returns for
 * JSON.
 */
package com.sendbird.android.message;

public enum MentionType {
    USERS("users"),
    CHANNEL("channel");

    public static final MentionTypeCompanion Companion = new MentionTypeCompanion();
    private final String value;

    private MentionType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
