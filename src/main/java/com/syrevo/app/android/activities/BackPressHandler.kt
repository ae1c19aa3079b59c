/*
 * Implements the back action for AstrologerDetailsActivity as a no-argument function object. Its
 * checks run in a fixed order, so arriving from chat overrides both the task-root case and the
 * bottom sheet case.
 */
package com.syrevo.app.android.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BackPressHandler(
    private val activity: AstrologerDetailsActivity,
) : () -> Unit {
    // Back navigation: return to main, close the task, hide the expanded sheet, or finish with a result.
    override fun invoke() {
        if (AstrologerDetailsActivity.getFromChat(activity)) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
            // Returning here stops the later branches from running on an activity that is already
            // finishing.
            return
        }
        if (activity.isTaskRoot) {
            activity.finishAndRemoveTask()
        } else {
            val bottomSheetBehavior = AstrologerDetailsActivity.getBottomSheetBehavior(activity)
            // A null behavior falls through to the result branch; only the STATE_EXPANDED match
            // keeps the activity open.
            if (bottomSheetBehavior != null && bottomSheetBehavior.S() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.b0(BottomSheetBehavior.STATE_HIDDEN)
            } else {
                val intent = Intent()
                activity.setResult(AstrologerDetailsActivity.getFollowResult(activity), intent)
                activity.finish()
            }
        }
    }
}
