/*
 * Receives connection outcomes keyed by a session key: success or failure, each flagged as
 * reconnect or not, plus reconnecting and closed notices.
 */
package com.sendbird.android.internal.network.ws;

import com.sendbird.android.exception.SendbirdException;

public interface WebSocketEventListener {
    void onConnected(String sessionKey, boolean isReconnect);
    void onConnectFailed(String sessionKey, boolean isReconnect, SendbirdException e);
    void onReconnecting(String sessionKey);
    void onClosed(String sessionKey);
}
