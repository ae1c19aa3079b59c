package com.syrevo.app.android.utilities;

/**
 * Lists four recharge categories as an enum with a cached Kotlin EnumEntries view.
 */
public enum RechargeType {
    FIRST_RECHARGE,
    SECOND_RECHARGE,
    SPECIAL_OFFER,
    NORMAL_RECHARGE;

    /**
     * Built once from values() and returned unchanged by getEntries.
     */
    private static final kotlin.enums.EnumEntries<RechargeType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<RechargeType> getEntries() {
        return entries;
    }
}
