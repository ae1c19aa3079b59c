/*
 * Passes a blocked-list item action, position then string, unchanged to
 * BlockedAstrologerActivity.onBlockedItemAction.
 */
package com.syrevo.app.android.activities

class BlockedAstrologerPairLambda(private val activity: BlockedAstrologerActivity) : (Int, String) -> Unit {
    override operator fun invoke(p1: Int, p2: String) {
        activity.onBlockedItemAction(p1, p2)
    }
}
