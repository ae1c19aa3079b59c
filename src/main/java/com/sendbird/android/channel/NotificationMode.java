/*
 * Lists four notification modes, each holding the lowercase string that getValue returns;
 * NotificationModeCompanion.fromValue turns such strings back into constants.
 */
package com.sendbird.android.channel;

public enum NotificationMode {
    ALL("all"),
    OFF("off"),
    MENTION_ONLY("mention_only"),
    DEFAULT("default");
    
    public static final NotificationModeCompanion Companion = new NotificationModeCompanion();
    private final String value;

    private NotificationMode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
