package com.sendbird.android.internal.network.ws;

import com.sendbird.android.internal.q;

/**
 * Declares no members of its own beyond those inherited from q.
 */
public interface WebSocketClient extends q {
}
