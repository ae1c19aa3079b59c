/*
 * Wraps a call to completeAndDeductAmount as a function with no arguments, so the order, the time
 * used and the three end-of-session flags can be bound now and run later.
 */
package com.syrevo.app.android.liveAgora.fragment

internal class CompleteAndDeductCallback(
    private val fragment: NewLiveChatFragment,
    private val orderId: String,
    private val timeConsumed: Int,
    private val endByAstro: Boolean,
    private val leaveSession: Boolean,
    private val liveSessionChange: Boolean
) : () -> Unit {
    override fun invoke() {
        fragment.completeAndDeductAmount(orderId, timeConsumed, endByAstro, leaveSession, liveSessionChange)
    }
}
