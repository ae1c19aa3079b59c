/*
 * Four constants with no data of their own; HomeEnumSwitchMappings maps their ordinals to switch
 * cases 1 to 4.
 */
package com.syrevo.app.android.utilities;

public enum ContactMode {
    CALL,
    CHAT,
    VIDEO,
    DETAIL;

    private static final kotlin.enums.EnumEntries<ContactMode> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<ContactMode> getEntries() {
        return entries;
    }
}
