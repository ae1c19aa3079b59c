/*
 * Builds two lookup tables indexed by enum ordinal that turn HiddenState and
 * GroupChannelListQueryOrder constants into small case numbers starting at 1.
 */
package com.sendbird.android.channel;

import com.sendbird.android.channel.query.GroupChannelListQueryOrder;

public abstract class HiddenStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] iArr = new int[HiddenState.values().length];
        iArr[HiddenState.UNHIDDEN.ordinal()] = 1;
        iArr[HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE.ordinal()] = 2;
        iArr[HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE.ordinal()] = 3;
        $EnumSwitchMapping$0 = iArr;
        // The second table maps four GroupChannelListQueryOrder constants to 1 through 4, and any
        // ordinal not listed keeps the array default of 0.
        int[] orderArr = new int[GroupChannelListQueryOrder.values().length];
        orderArr[GroupChannelListQueryOrder.CHRONOLOGICAL.ordinal()] = 1;
        orderArr[GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.ordinal()] = 2;
        orderArr[GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL.ordinal()] = 3;
        orderArr[GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL.ordinal()] = 4;
        $EnumSwitchMapping$1 = orderArr;
    }
}
