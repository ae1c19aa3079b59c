// Stand-in for the Sendbird Chat SDK's DisconnectHandler (not served): called once a disconnect is
// done.
package com.sendbird.android.handler;

public interface DisconnectHandler {
    void onDisconnected();
}
