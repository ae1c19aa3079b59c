/*
 * Lists three hidden states, each holding the snake_case string that getValue returns, which
 * HiddenStateCompanion.fromValue maps back to a constant.
 */
package com.sendbird.android.channel;

public enum HiddenState {
    UNHIDDEN("unhidden"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");
    
    public static final HiddenStateCompanion Companion = new HiddenStateCompanion();
    private final String value;

    private HiddenState(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
