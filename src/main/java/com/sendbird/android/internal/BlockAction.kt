/*
 * Wraps a lambda so it can be passed as a (T) -> Unit instance.
 */
package com.sendbird.android.internal

internal class BlockAction<T>(private val block: (T) -> Unit) : (T) -> Unit {
    override fun invoke(t: T) {
        block(t)
    }
}
