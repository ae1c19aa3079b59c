/*
 * Holds a table indexed by ChannelType ordinal that gives GROUP 1 and FEED 2, while OPEN keeps the
 * array default of 0.
 */
package com.sendbird.android.channel;

public abstract class ChannelTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[ChannelType.values().length];
        iArr[ChannelType.GROUP.ordinal()] = 1;
        iArr[ChannelType.FEED.ordinal()] = 2;
        $EnumSwitchMapping$0 = iArr;
    }
}
