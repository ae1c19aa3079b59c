/*
 * Builds two lookup tables, indexed by enum ordinal, that turn ContactMode and HomeItemType
 * constants into case numbers starting at 1 for switch statements. Each table is sized to the
 * enum's constant count at run time. Each assignment sits in its own try, so a constant missing at
 * run time (NoSuchFieldError) leaves its slot at 0 instead of aborting class initialization.
 */
package com.syrevo.app.android.ui.fragment.home;

import com.syrevo.app.android.utilities.ContactMode;
import com.syrevo.app.android.utilities.HomeItemType;

public abstract class HomeEnumSwitchMappings {
    public static final int[] CONTACT_MODE_CASES;
    public static final int[] HOME_ITEM_TYPE_CASES;

    static {
        int[] contactModes = new int[ContactMode.values().length];
        try {
            contactModes[ContactMode.CALL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactModes[ContactMode.CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactModes[ContactMode.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            contactModes[ContactMode.DETAIL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        CONTACT_MODE_CASES = contactModes;
        // HomeItemType has constants not mapped here, such as LOADING and TESTIMONY; their slots
        // keep the default 0, which matches no case.
        int[] itemTypes = new int[HomeItemType.values().length];
        try {
            itemTypes[HomeItemType.REFER_AND_EARN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemTypes[HomeItemType.SPIN_WIN.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            itemTypes[HomeItemType.BLOG_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        HOME_ITEM_TYPE_CASES = itemTypes;
    }
}
