/*
 * Runs each submitted Runnable at once on the calling thread, so it works as a synchronous
 * executor function.
 */
package com.sendbird.android.internal.main

internal object e : (Runnable) -> Unit {

    override fun invoke(task: Runnable) = task.run()
}
