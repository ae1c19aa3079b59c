package com.sendbird.android.internal.channel

import android.support.v4.media.k
import com.sendbird.android.poll.l

class PollEventThrowingHandlerA(
    private val channel: com.sendbird.android.channel.k,
    private val event: l,
) : (Any?) -> Unit {
    /**
     * Never returns normally; every call throws what k.h returns.
     */
    override fun invoke(handler: Any?) {
        throw k.h(handler)
    }
}
