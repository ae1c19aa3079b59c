/*
 * Banner kinds, each with a fixed int code from 1 to 3 read through getType. entries exposes the
 * constants as a Kotlin EnumEntries list built once from values().
 */
package com.syrevo.app.android.utilities;

public enum BannerType {
    FIRST_RECHARGE_BANNER(1),
    NORMAL_BANNER(2),
    EVENT_BANNER(3);
    
    private static final kotlin.enums.EnumEntries<BannerType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int type;

    private BannerType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    public static kotlin.enums.EnumEntries<BannerType> getEntries() {
        return entries;
    }
}
