/*
 * Interface declaring no methods; implementers take on no obligations through it.
 */
package com.sendbird.android.internal.channel;

public interface ChannelSyncable {
}
