/*
 * Lookup table for switching on a Sendbird ConnectionState: index by ordinal to get 1, 2 or 3 for
 * CONNECTING, CLOSED and OPEN, and 0 for any other state. Each NoSuchFieldError catch leaves that
 * slot 0 rather than failing class setup.
 */
package com.syrevo.app.android.chat.activity;

import com.sendbird.android.ConnectionState;

public abstract class ConnectionStateMapping {
    // Maps connection state ordinals to switch case indices.
    public static final int[] CONNECTION_STATE_CASES;

    static {
        int[] mapping = new int[ConnectionState.values().length];
        try {
            mapping[ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState.CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ConnectionState.OPEN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        CONNECTION_STATE_CASES = mapping;
    }
}
