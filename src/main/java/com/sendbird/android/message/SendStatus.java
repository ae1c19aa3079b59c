/*
 * Lists the six send states of a message, each with the lowercase string that getValue returns.
 */
package com.sendbird.android.message;

import kotlin.collections.SetsKt;

public enum SendStatus {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");

    public static final SendStatusCompanion Companion = new SendStatusCompanion();
    private final String value;

    private SendStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * True only for SUCCEEDED and SCHEDULED, so PENDING, FAILED, CANCELED and NONE all give false;
     * the set is rebuilt on every call.
     */
    public final boolean isFromServer$sendbird_release() {
        return SetsKt.setOf(new com.sendbird.android.message.SendStatus[]{SUCCEEDED, SCHEDULED}).contains(this);
    }
}
