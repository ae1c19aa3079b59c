package com.syrevo.app.android.activities

class MainActivityClearAppAction(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        // Clears the joined queue (ApplicationClass.currentOrder). Setting LiveData.value must
        // happen on the main thread.
        activity.app.getCurrentOrder().value = null
    }
}
