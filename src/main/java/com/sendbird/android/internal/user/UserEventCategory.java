/*
 * Lists user event kinds with the numeric category code each one carries, read through
 * getCategory.
 */
package com.sendbird.android.internal.user;

public enum UserEventCategory {
    CATEGORY_NONE(0),
    USER_UNBLOCK(20000),
    USER_BLOCK(20001),
    FRIEND_DISCOVERED(20900);

    public static final UserCategoryCompanion Companion = new UserCategoryCompanion();
    /**
     * Fixed per constant; for example, USER_BLOCK is 20001.
     */
    private final int category;

    private UserEventCategory(int category) {
        this.category = category;
    }

    public final int getCategory() {
        return this.category;
    }
}
