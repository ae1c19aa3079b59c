/*
 * Builds three lookup tables once, when the class loads, that turn an enum constant's ordinal into
 * a small case number: channel types into 1 to 3, channel event categories into 1 to 21 and user
 * event categories into 1 to 2. Each table is sized to its enum's full values() length, so any
 * ordinal is a valid index. Constants not assigned here keep Java's default array value of 0.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.ChannelType;
import com.sendbird.android.internal.user.UserEventCategory;

/**
 * Switch mappings over channel types, channel event categories and user event categories.
 */
public abstract class ChannelEventSwitchMap {
    /**
     * Indexed by ChannelType ordinal; for example, the slot at GROUP.ordinal() holds 2.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Indexed by ChannelCategory ordinal; a category outside the 21 assigned here, such as
     * CATEGORY_NONE, reads 0.
     */
    public static final int[] $EnumSwitchMapping$1;
    /**
     * Indexed by UserEventCategory ordinal; only USER_UNBLOCK and USER_BLOCK get nonzero numbers.
     */
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] typeMapping = new int[ChannelType.values().length];
        typeMapping[ChannelType.OPEN.ordinal()] = 1;
        typeMapping[ChannelType.GROUP.ordinal()] = 2;
        typeMapping[ChannelType.FEED.ordinal()] = 3;
        $EnumSwitchMapping$0 = typeMapping;
        // The case numbers follow the order of the assignments below, not the enum's own ordinal
        // order, so reordering ChannelCategory does not change which number a category gets.
        int[] categoryMapping = new int[ChannelCategory.values().length];
        categoryMapping[ChannelCategory.CHANNEL_INVITE.ordinal()] = 1;
        categoryMapping[ChannelCategory.CHANNEL_DECLINE_INVITE.ordinal()] = 2;
        categoryMapping[ChannelCategory.CHANNEL_JOIN.ordinal()] = 3;
        categoryMapping[ChannelCategory.CHANNEL_LEAVE.ordinal()] = 4;
        categoryMapping[ChannelCategory.TYPING_START.ordinal()] = 5;
        categoryMapping[ChannelCategory.TYPING_END.ordinal()] = 6;
        categoryMapping[ChannelCategory.CHANNEL_ENTER.ordinal()] = 7;
        categoryMapping[ChannelCategory.CHANNEL_EXIT.ordinal()] = 8;
        categoryMapping[ChannelCategory.USER_CHANNEL_MUTE.ordinal()] = 9;
        categoryMapping[ChannelCategory.USER_CHANNEL_UNMUTE.ordinal()] = 10;
        categoryMapping[ChannelCategory.USER_CHANNEL_BAN.ordinal()] = 11;
        categoryMapping[ChannelCategory.USER_CHANNEL_UNBAN.ordinal()] = 12;
        categoryMapping[ChannelCategory.CHANNEL_FREEZE.ordinal()] = 13;
        categoryMapping[ChannelCategory.CHANNEL_UNFREEZE.ordinal()] = 14;
        categoryMapping[ChannelCategory.CHANNEL_PROP_CHANGED.ordinal()] = 15;
        categoryMapping[ChannelCategory.CHANNEL_META_DATA_CHANGED.ordinal()] = 16;
        categoryMapping[ChannelCategory.CHANNEL_META_COUNTERS_CHANGED.ordinal()] = 17;
        categoryMapping[ChannelCategory.CHANNEL_PINNED_MESSAGE_UPDATED.ordinal()] = 18;
        categoryMapping[ChannelCategory.CHANNEL_HIDDEN.ordinal()] = 19;
        categoryMapping[ChannelCategory.CHANNEL_UNHIDDEN.ordinal()] = 20;
        categoryMapping[ChannelCategory.CHANNEL_OPERATOR_CHANGED.ordinal()] = 21;
        $EnumSwitchMapping$1 = categoryMapping;
        int[] userMapping = new int[UserEventCategory.values().length];
        userMapping[UserEventCategory.USER_UNBLOCK.ordinal()] = 1;
        userMapping[UserEventCategory.USER_BLOCK.ordinal()] = 2;
        $EnumSwitchMapping$2 = userMapping;
    }
}
