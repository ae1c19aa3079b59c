/*
 * Enumerates four connection states: idle, closed, connecting and connected.
 */
package com.sendbird.android.internal.network.ws;

public enum ConnectionState {
    IDLE,
    CLOSED,
    CONNECTING,
    CONNECTED,
}
