/*
 * Never returns normally: each call throws the throwable that h builds from the handler argument.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.k

internal class z0(
    private val channel: k
) : (Any) -> Unit {

    override fun invoke(handler: Any) = throw android.support.v4.media.k.h(handler)
}
