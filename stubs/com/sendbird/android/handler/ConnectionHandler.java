// Stand-in for the Sendbird Chat SDK's ConnectionHandler (not served): connection events of the
// current user, registered with an id.
package com.sendbird.android.handler;

public interface ConnectionHandler {
    default void onConnected(String userId) {
    }

    default void onDisconnected(String userId) {
    }

    default void onReconnectStarted() {
    }

    default void onReconnectSucceeded() {
    }

    default void onReconnectFailed() {
    }
}
