package com.syrevo.app.android.utilities

import android.util.Log

/**
 * Notes on EventBus registration.
 */
object EventBusUtils {
    // A screen that is already registered keeps its registration; this only logs it.
    @JvmStatic
    fun onAlreadyRegistered() {
        Log.w("EventBus", "subscriber already registered")
    }
}
