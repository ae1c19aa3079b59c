/*
 * Four plain status constants with no data beyond name and ordinal; entries returns them as a
 * Kotlin EnumEntries list.
 */
package com.syrevo.app.android.utilities;

public enum StatusType {
    CURRENT_STATUS,
    CALL_STATUS,
    CHAT_STATUS,
    VIDEO_STATUS;

    private static final kotlin.enums.EnumEntries<StatusType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<StatusType> getEntries() {
        return entries;
    }
}
