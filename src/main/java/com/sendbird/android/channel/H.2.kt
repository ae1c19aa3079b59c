package com.sendbird.android.channel

import com.google.android.datatransport.runtime.scheduling.jobscheduling.l
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.i
import com.sendbird.android.internal.network.commands.ws.d
import com.sendbird.android.internal.network.e
import kotlin.jvm.internal.Ref
import java.util.concurrent.CountDownLatch

/**
 * Helper functions for channel requests and the cached channel map.
 */
object H {
    /**
     * Synchronously sends a command built from the URL of [channel].
     *
     * Blocks until the callback has counted down the latch; an error it stored is thrown.
     */
    @JvmStatic
    fun a(channel: L) {
        val latch = CountDownLatch(1)
        val ref = Ref.ObjectRef<SendbirdException>()
        val command = d(channel.k())
        (channel.e().requestQueue as e).h(
            false,
            command,
            l(10, channel, i(1, ref, latch))
        )
        // There is no timeout, so this thread waits forever if the callback never counts down.
        latch.await()
        // Null means success; otherwise the stored error is rethrown on the calling thread.
        ref.element?.let { throw it }
    }

    /**
     * Removes the channel stored under [channelUrl] from the cached channel map.
     */
    @JvmStatic
    fun b(channelUrl: String) {
        // This locks on the map itself, so the removal is serialized with other code that locks
        // the same map.
        synchronized(L.K()) { L.K().remove(channelUrl) }
    }
}
