/*
 * Declares no members of its own and only carries PendingResultStore's contract under another type
 * name.
 */
package com.sendbird.android.internal.network.ws;

import com.sendbird.android.internal.PendingResultStore;

public interface WebSocketClient extends PendingResultStore {
}
