/*
 * Enumerates six home list item kinds, each carrying an int code from 0 to 5 that matches its
 * declaration order, plus a cached Kotlin EnumEntries view.
 */
package com.syrevo.app.android.utilities;

public enum HomeItemType {
    LOADING(0),
    RECOMMENDED_ITEM(1),
    SPIN_WIN(2),
    TESTIMONY(3),
    BLOG_NEWS(4),
    REFER_AND_EARN(5);

    /**
     * Built once from values(), so getEntries returns the same shared instance on every call.
     */
    private static final kotlin.enums.EnumEntries<HomeItemType> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final int type;

    HomeItemType(int type) {
        this.type = type;
    }


    public final int getType() {
        return type;
    }

    public static kotlin.enums.EnumEntries<HomeItemType> getEntries() {
        return entries;
    }
}
