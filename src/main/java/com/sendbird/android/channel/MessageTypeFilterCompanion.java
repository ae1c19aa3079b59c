/*
 * Declares an empty final class that serves as MessageTypeFilter's Companion.
 */
package com.sendbird.android.channel;

public final class MessageTypeFilterCompanion {
}
