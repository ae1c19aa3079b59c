package com.syrevo.app.android.activities

import android.content.Intent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BackPressHandler(
    private val activity: AstrologerDetailsActivity,
) : () -> Unit {
    // Back navigation: return to main, close the task, hide the expanded sheet, or finish with a result.
    override fun invoke() {
        // When opened from chat, back opens MainActivity instead of the previous screen.
        if (activity.fromChat) {
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
            return
        }
        // As task root there is nothing beneath to return to, so the task is closed and removed
        // from recents.
        if (activity.isTaskRoot) {
            activity.finishAndRemoveTask()
        } else {
            val bottomSheetBehavior = activity.bottomSheetBehavior
            // An expanded sheet is hidden first; only a later back press finishes with the follow
            // result.
            if (bottomSheetBehavior != null && bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                val intent = Intent()
                activity.setResult(activity.followResult, intent)
                activity.finish()
            }
        }
    }
}
