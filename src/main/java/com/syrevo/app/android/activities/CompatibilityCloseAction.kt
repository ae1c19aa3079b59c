/*
 * Closes the compatibility screen: removes the whole task when it is the task root, otherwise only
 * finishes it.
 */
package com.syrevo.app.android.activities

internal class CompatibilityCloseAction(private val activity: CompatibilityActivity) : () -> Unit {
    override fun invoke() {
        if (activity.isTaskRoot) {
            activity.finishAndRemoveTask()
        } else {
            activity.finish()
        }
    }
}
