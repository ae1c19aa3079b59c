/*
 * The values a connection can take: connecting, open and closed.
 */
package com.sendbird.android;

public enum ConnectionState {
    CONNECTING,
    OPEN,
    CLOSED
}
