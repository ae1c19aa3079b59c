/*
 * A function that never returns normally: each invocation throws whatever
 * android.support.v4.media.k.h produces from the argument.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.OpenChannel

internal class ErrorLambda(private val openChannels: List<OpenChannel>) : Function1<Any?, Nothing> {
    override operator fun invoke(handler: Any?): Nothing = throw android.support.v4.media.k.h(handler)
}
