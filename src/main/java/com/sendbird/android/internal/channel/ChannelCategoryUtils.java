/*
 * Maps an integer category code to its ChannelCategory by scanning every enum value in turn; a
 * code that no value carries yields CATEGORY_NONE instead of null.
 */
package com.sendbird.android.internal.channel;

public final class ChannelCategoryUtils {

    public static ChannelCategory fromCategory(int category) {
        ChannelCategory result = null;
        for (ChannelCategory e : ChannelCategory.values()) {
            if (e.getCategory() == category) {
                result = e;
                break;
            }
        }
        return result == null ? ChannelCategory.CATEGORY_NONE : result;
    }
}
