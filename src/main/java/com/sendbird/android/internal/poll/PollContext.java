/*
 * Bundles three collaborators passed to the constructor: an m context, the network manager kept
 * under its d type, and an N0 channel manager. Only the context has an accessor.
 */
package com.sendbird.android.internal.poll;

import com.sendbird.android.internal.channel.N0;
import com.sendbird.android.internal.main.m;
import com.sendbird.android.internal.network.d;
import com.sendbird.android.internal.network.e;

public final class PollContext {

    private final m context;

    private final d requestQueue;

    private final N0 channelManager;

    public PollContext(m context, e networkManager, N0 channelManager) {
        super();
        this.context = context;
        this.requestQueue = networkManager;
        this.channelManager = channelManager;
    }

    // access methods

    public final m getContext() {
        return this.context;
    }
}
