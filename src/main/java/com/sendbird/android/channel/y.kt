package com.sendbird.android.channel

/**
 * Always throws the exception built from the argument.
 */
internal class y(
    private val channel: C): Function1<Any?, Any> {
    /**
     * Return type Nothing: this call never returns a value to its caller.
     */
    override fun invoke(o: Any?): Nothing {
       throw android.support.v4.media.k.h(o)
    }
}
