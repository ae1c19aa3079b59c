/*
 * Retry callback: when invoked, it calls saveProfile again on the held AddProfileActivity.
 */
package com.syrevo.app.android.activities

class AddProfileRetryAction(private val activity: AddProfileActivity) : () -> Unit {
    override fun invoke() {
        activity.saveProfile()
    }
}
