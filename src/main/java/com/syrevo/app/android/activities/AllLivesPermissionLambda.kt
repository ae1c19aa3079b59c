/*
 * Handles a permission result for a live item: if granted, it runs a connection check whose
 * callback opens the live at the same position; otherwise it shows a toast asking the user to try
 * later.
 */
package com.syrevo.app.android.activities

import android.widget.Toast
import com.syrevo.app.android.utilities.AppUtils

class AllLivesPermissionLambda(
    private val activity: AllLivesActivity,
    private val position: Int
) : (Boolean) -> Unit {
    override operator fun invoke(p1: Boolean) {
        if (p1) {
            AppUtils.ensureConnected(activity.app, AllLivesOpenLiveLambda(activity, position))
        } else {
            Toast.makeText(activity, "Please try later", Toast.LENGTH_LONG).show()
        }
    }
}
