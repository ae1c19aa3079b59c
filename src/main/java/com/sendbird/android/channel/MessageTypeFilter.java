/*
 * Lists message type filters, each holding the code that getValue returns, such as MESG for USER;
 * its companion offers no string lookup.
 */
package com.sendbird.android.channel;

public enum MessageTypeFilter {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");
    
    public static final MessageTypeFilterCompanion Companion = new MessageTypeFilterCompanion();
    private final String value;

    private MessageTypeFilter(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
