/*
 * Maps each SizeUnit ordinal to a fixed branch number from 1 to 3, so SizeUnit's conversions don't
 * depend on the order the constants are declared in.
 */
package com.sendbird.android.internal.utils;

public abstract class SizeUnitMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SizeUnit.values().length];
        mapping[SizeUnit.BYTE.ordinal()] = 1;
        mapping[SizeUnit.KILOBYTE.ordinal()] = 2;
        mapping[SizeUnit.MEGABYTE.ordinal()] = 3;
        $EnumSwitchMapping$0 = mapping;
    }
}
