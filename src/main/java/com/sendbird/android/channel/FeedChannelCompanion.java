/*
 * Declares an empty final class that serves as FeedChannel's Companion field.
 */
package com.sendbird.android.channel;

public final class FeedChannelCompanion {
}
