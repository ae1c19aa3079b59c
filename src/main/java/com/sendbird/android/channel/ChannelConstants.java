/*
 * Declares an empty final class that holds no constants or methods.
 */
package com.sendbird.android.channel;

public final class ChannelConstants {
}
