/*
 * Declares an empty final class with no constants, fields or methods.
 */
package com.sendbird.android.channel;

public final class ChannelQueryConstants {
}
