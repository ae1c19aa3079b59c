/*
 * Resolves a string to an OperationType by comparing it against each constant's value.
 */
package com.sendbird.android.message;

public final class OperationTypeCompanion {

    // Case-insensitive lookup; unknown values fall back to DELETE.
    public static com.sendbird.android.message.OperationType fromValue(String value) {
        com.sendbird.android.message.OperationType operationType = null;
        for (com.sendbird.android.message.OperationType value2 : OperationType.values()) {
            // The first match wins, and DELETE is the fallback, so "add" gives ADD while null or
            // unknown text such as "update" gives DELETE.
            if (kotlin.text.StringsKt.equals(value2.getValue(), value, true)) {
                operationType = value2;
                break;
            }
        }
        return operationType == null ? OperationType.DELETE : operationType;
    }
}
