/*
 * Self-rescheduling task that moves a ViewPager forward one page every four seconds and wraps to
 * the first page. It uses the counter and handler that ViewUtils.autoScroll sets up.
 */
package com.syrevo.app.android.utilities

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.Ref

class AutoScrollRunnable(
    private val pager: ViewPager,
    private val scrollPosition: Ref.IntRef
) : Runnable {
    private val interval: Long = 4000L
    override fun run() {
        val size = pager.adapter?.count ?: 0
        // Nothing to scroll to while the pager has no pages
        if (size > 0) {
            // The counter is read, then incremented, then taken modulo the page count: with 3
            // pages, counter values 0,1,2,3 show items 0,1,2,0.
            pager.setCurrentItem(
                scrollPosition.element++ % size,
                true
            )
        }
        // The task reposts itself even when there are no pages, so the loop keeps checking until
        // the handler's callbacks are removed.
        ViewUtils.getAutoScrollHandler()
            ?.postDelayed(
                this,
                interval
            )
    }
}
