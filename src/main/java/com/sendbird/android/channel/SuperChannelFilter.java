/*
 * Lists five super-channel filters, each with the string that getValue returns, which can differ
 * from the constant name: SUPER_CHANNEL_ONLY holds "super".
 */
package com.sendbird.android.channel;

public enum SuperChannelFilter {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only"),
    NONSUPER_CHANNEL_ONLY("nonsuper");
    
    public static final SuperChannelFilterCompanion Companion = new SuperChannelFilterCompanion();
    private final String value;

    private SuperChannelFilter(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
