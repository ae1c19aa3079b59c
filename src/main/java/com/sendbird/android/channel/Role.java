/*
 * Lists the two member roles, none and operator, each with the lowercase string that getValue
 * returns.
 */
package com.sendbird.android.channel;

public enum Role {
    NONE("none"),
    OPERATOR("operator");
    
    public static final RoleCompanion Companion = new RoleCompanion();
    private final String value;

    private Role(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
