/*
 * Builds a lookup table at class load that maps ChannelListOrder ordinals to the case numbers 1 to
 * 3 for latest-message, metadata-value and chronological order; CHANNEL_NAME_ALPHABETICAL is left
 * at 0.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.query.ChannelListOrder;

/**
 * Switch mapping over {@link ChannelListOrder} values.
 */
public abstract class ChannelOrderSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChannelListOrder.values().length];
        mapping[ChannelListOrder.LATEST_LAST_MESSAGE.ordinal()] = 1;
        mapping[ChannelListOrder.METADATA_VALUE_ALPHABETICAL.ordinal()] = 2;
        mapping[ChannelListOrder.CHRONOLOGICAL.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
