package com.syrevo.app.android.utilities;

/**
 * Carries no explicit code, unlike BannerType. Only name and ordinal identify a constant.
 */
public enum StatusType {
    CURRENT_STATUS,
    CALL_STATUS,
    CHAT_STATUS,
    VIDEO_STATUS;

    private static final kotlin.enums.a entries = new kotlin.enums.b(values());

    public static kotlin.enums.a getEntries() {
        return entries;
    }
}
