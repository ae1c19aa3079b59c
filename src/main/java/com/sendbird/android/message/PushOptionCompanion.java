/*
 * Holds no members of its own; PushOption.Companion is an instance of it.
 */
package com.sendbird.android.message;

public final class PushOptionCompanion {
}
