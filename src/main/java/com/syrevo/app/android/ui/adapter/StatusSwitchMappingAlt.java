/*
 * Builds the same StatusType-ordinal lookup as StatusSwitchMapping, giving case numbers 1 to 4 and
 * leaving unmapped or missing constants at 0.
 */
package com.syrevo.app.android.ui.adapter;

import com.syrevo.app.android.utilities.StatusType;

public abstract class StatusSwitchMappingAlt {
    public static final int[] STATUS_TYPE_CASES;

    static {
        // Sized by values() so every ordinal has a slot, including ones not assigned below.
        int[] mapping = new int[StatusType.values().length];
        try {
            mapping[StatusType.CURRENT_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[StatusType.CALL_STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[StatusType.CHAT_STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[StatusType.VIDEO_STATUS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        STATUS_TYPE_CASES = mapping;
    }
}
