/*
 * Lists the open, group and feed channel types, each with the lowercase string that getValue
 * returns.
 */
package com.sendbird.android.channel;

public enum ChannelType {
    OPEN("open"),
    GROUP("group"),
    FEED("feed");
    
    public static final ChannelTypeCompanion Companion = new ChannelTypeCompanion();
    private final String value;

    private ChannelType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
