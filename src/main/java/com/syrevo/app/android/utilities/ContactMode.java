package com.syrevo.app.android.utilities;

/**
 * HomeEnumSwitchMappings labels all four constants. A new constant would map to 0.
 */
public enum ContactMode {
    CALL,
    CHAT,
    VIDEO,
    DETAIL;

    private static final kotlin.enums.a entries = new kotlin.enums.b(values());

    public static kotlin.enums.a getEntries() {
        return entries;
    }
}
