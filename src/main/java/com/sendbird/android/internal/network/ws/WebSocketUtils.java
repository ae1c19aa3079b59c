/*
 * Has only a public no-argument constructor, with no fields or methods.
 */
package com.sendbird.android.internal.network.ws;

public final class WebSocketUtils {
    public WebSocketUtils() {
    }
}
