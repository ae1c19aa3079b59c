/*
 * Callback that asks MainActivity to refresh its main screen when invoked.
 */
package com.syrevo.app.android.activities

class MainActivityRefreshAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshMainScreen()
    }
}
