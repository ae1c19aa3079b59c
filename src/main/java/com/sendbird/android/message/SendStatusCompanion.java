/*
 * Maps a string to a SendStatus by comparing it with every constant's value, ignoring case.
 */
package com.sendbird.android.message;

public final class SendStatusCompanion {

    // Case-insensitive lookup; unknown values fall back to NONE.
    public static com.sendbird.android.message.SendStatus fromValue(String value) {
        com.sendbird.android.message.SendStatus sendStatus = null;
        for (com.sendbird.android.message.SendStatus value2 : SendStatus.values()) {
            if (kotlin.text.StringsKt.equals(value2.getValue(), value, true)) {
                sendStatus = value2;
                break;
            }
        }
        // For example, "Pending" gives PENDING, while null or "sent" matches nothing and gets the
        // fallback.
        return sendStatus == null ? SendStatus.NONE : sendStatus;
    }
}
