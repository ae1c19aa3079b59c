/*
 * Sort directions, each holding the uppercase string that getValue returns.
 */
package com.sendbird.android;

public enum SortOrder {
    ASC("ASC"),
    DESC("DESC");
    
    private final String value;

    SortOrder(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
