package com.sendbird.android.internal.channel;

/**
 * Callback interface notified when a channel changes or is removed.
 */
public interface ChannelEventListener {
    void onChannelChanged();
    void onChannelRemoved();
}
