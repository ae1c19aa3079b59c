/*
 * Builds a lookup table at class load that gives NEW_THREAD, HANDLER and UI_THREAD the case
 * numbers 1, 2 and 3, the same order as the cases in ClientConfig.executeOnThreadOption.
 */
package com.sendbird.android.internal.main;

import com.sendbird.android.ThreadMode2;

/**
 * Switch mapping over {@link ThreadMode2} values.
 */
public abstract class ThreadOptionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ThreadMode2.values().length];
        mapping[ThreadMode2.NEW_THREAD.ordinal()] = 1;
        mapping[ThreadMode2.HANDLER.ordinal()] = 2;
        mapping[ThreadMode2.UI_THREAD.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
