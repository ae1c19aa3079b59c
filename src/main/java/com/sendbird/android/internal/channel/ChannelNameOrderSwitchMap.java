/*
 * Builds a lookup table at class load that turns a ChannelListOrder ordinal into a case number:
 * LATEST_LAST_MESSAGE gives 1, CHANNEL_NAME_ALPHABETICAL gives 2, and any other order reads 0.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.query.ChannelListOrder;

/**
 * Switch mapping over {@link ChannelListOrder} values.
 */
public abstract class ChannelNameOrderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChannelListOrder.values().length];
        mapping[ChannelListOrder.LATEST_LAST_MESSAGE.ordinal()] = 1;
        mapping[ChannelListOrder.CHANNEL_NAME_ALPHABETICAL.ordinal()] = 2;
        $EnumSwitchMapping$0 = mapping;
    }
}
