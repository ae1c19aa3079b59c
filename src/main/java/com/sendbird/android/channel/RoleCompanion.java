/*
 * Parses a role string into a Role constant.
 */
package com.sendbird.android.channel;

import kotlin.text.StringsKt;

public final class RoleCompanion {
    // Case-insensitive lookup by value, falling back to NONE
    public static Role fromValue(String str) {
        Role match = null;
        for (Role role : Role.values()) {
            if (StringsKt.equals(role.getValue(), str, true)) {
                match = role;
                break;
            }
        }
        // "Operator" yields OPERATOR, while null or any other text, such as "admin", yields NONE.
        return match != null ? match : Role.NONE;
    }
}
