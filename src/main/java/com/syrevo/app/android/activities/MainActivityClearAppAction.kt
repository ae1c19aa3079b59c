/*
 * Resets the app state live data to null, and throws if the activity's app is null.
 */
package com.syrevo.app.android.activities

class MainActivityClearAppAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.app!!.stateLiveData().value = null
    }
}
