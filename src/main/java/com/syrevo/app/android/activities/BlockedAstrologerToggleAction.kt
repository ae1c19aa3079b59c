/*
 * Deferred zero-argument action that, when invoked, passes the stored position, astrologer id and
 * blocked flag to the activity's unblockAstrologer.
 */
package com.syrevo.app.android.activities

class BlockedAstrologerToggleAction(
    private val activity: BlockedAstrologerActivity,
    private val position: Int,
    private val astroId: String,
    private val isBlocked: Boolean
) : Function0<Unit> {

    override fun invoke() {
        activity.unblockAstrologer(position, astroId, isBlocked)
    }
}
