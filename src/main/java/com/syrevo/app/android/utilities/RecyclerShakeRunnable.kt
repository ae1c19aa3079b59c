/*
 * Nudges a RecyclerView back and forth by 150 px every 600 ms until the shared count reaches 6, so
 * a count starting at 0 gives six scrolls.
 */
package com.syrevo.app.android.utilities

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class RecyclerShakeRunnable(
    private val count: Ref.IntRef,
    private val rv: RecyclerView,
    private val handler: Handler
) : Runnable {

    private val delay = 600L

    override fun run() {
        if (count.element % 2 == 0) {
            rv.smoothScrollBy(150, 0)
        } else {
            rv.smoothScrollBy(-150, 0)
        }

        count.element++

        if (count.element < 6) {
            handler.postDelayed(this, delay)
        }
    }
}
