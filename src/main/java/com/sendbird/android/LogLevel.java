/*
 * Log levels, each with an ordering number; NONE uses Integer.MAX_VALUE, so it ranks above every
 * other level.
 */
package com.sendbird.android;

public enum LogLevel {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);
    
    private final int order;

    LogLevel(int i) {
        this.order = i;
    }

    public final int getOrder$sendbird_release() {
        return this.order;
    }
}
