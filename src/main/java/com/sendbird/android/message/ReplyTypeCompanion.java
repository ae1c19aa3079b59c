/*
 * Declares no members; ReplyType.Companion holds an instance of it.
 */
package com.sendbird.android.message;

public final class ReplyTypeCompanion {
}
