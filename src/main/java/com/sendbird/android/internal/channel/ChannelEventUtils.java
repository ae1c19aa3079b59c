/*
 * Final class with no members, so it holds no state and no behaviour.
 */
package com.sendbird.android.internal.channel;

public final class ChannelEventUtils {
}
