/*
 * Holds a block or unblock request with a fixed message and state, and passes it to the activity
 * only when invoked.
 */
package com.syrevo.app.android.activities

class BlockStatusAction(private val activity: AstrologerDetailsActivity, private val blockMessage: String, private val isBlocked: Boolean) : () -> Unit {
    override fun invoke() {
        activity.blockAstrologerWithMessage(blockMessage, isBlocked)
    }
}
