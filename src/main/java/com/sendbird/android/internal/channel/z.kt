/*
 * Forwards each action it is given to h on the held N0 and returns nothing of its own.
 */
package com.sendbird.android.internal.channel

internal class z(
    private val context: N0
) : ((Any?) -> Unit) -> Unit {
    override fun invoke(action: (Any?) -> Unit) {
        context.h(action)
    }
}
