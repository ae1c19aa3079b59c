package com.syrevo.app.android.activities

// Callback that runs the activity's block status check
internal class BlockStatusCheckAction(private val activity: AstrologerDetailsActivity) : () -> Unit {
    /**
     * Holds no state besides the activity, so it can be passed wherever a no-argument function is
     * expected.
     */
    override fun invoke() {
        AstrologerDetailsActivity.checkBlockStatus(activity)
    }
}
