/*
 * Holds a table, filled once when the class is initialized, that turns a RechargeType ordinal into
 * a small branch number: FIRST_RECHARGE gives 1, SECOND_RECHARGE 2, SPECIAL_OFFER 3,
 * NORMAL_RECHARGE 4, and any other constant 0, the array's default value.
 */
package com.syrevo.app.android.activities;

import com.syrevo.app.android.utilities.RechargeType;

public abstract class RechargeTypeSwitchMap {
    public static final int[] RECHARGE_TYPE_CASES;

    // Maps each recharge type's ordinal to its switch branch; missing constants are skipped
    static {
        int[] iArr = new int[RechargeType.values().length];
        try {
            iArr[RechargeType.FIRST_RECHARGE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RechargeType.SECOND_RECHARGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RechargeType.SPECIAL_OFFER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[RechargeType.NORMAL_RECHARGE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        RECHARGE_TYPE_CASES = iArr;
    }
}
