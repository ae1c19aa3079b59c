/*
 * Converts sizes between bytes, kilobytes and megabytes using powers of 1024, picking each
 * conversion through the branch numbers in SizeUnitMapping.
 */
package com.sendbird.android.internal.utils;

import kotlin.NoWhenBranchMatchedException;

public enum SizeUnit {
    BYTE,
    KILOBYTE,
    MEGABYTE;

    /**
     * KILOBYTE.toByte(3) gives 3072; products past the long range wrap without error.
     */
    public final long toByte$sendbird_release(long value) {
        int i = SizeUnitMapping.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return value;
        }
        if (i == 2) {
            return value * 1024;
        }
        if (i == 3) {
            return value * 1048576;
        }
        // Reached only if a constant lacks a mapping entry; every current constant has one.
        throw new NoWhenBranchMatchedException();
    }

    public final long toKiloByte$sendbird_release(long value) {
        int i = SizeUnitMapping.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return value / 1024;
        }
        if (i == 2) {
            return value;
        }
        if (i == 3) {
            return value * 1024;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Division truncates, so BYTE.toMegaByte(3000000) gives 2, not 2.86.
     */
    public final long toMegaByte$sendbird_release(long value) {
        int i = SizeUnitMapping.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return value / 1048576;
        }
        if (i == 2) {
            return value / 1024;
        }
        if (i == 3) {
            return value;
        }
        throw new NoWhenBranchMatchedException();
    }
}
