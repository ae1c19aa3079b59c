package com.syrevo.app.android.utilities

import android.os.Handler
import android.os.Looper

class DelayedCallback(private val function: (Boolean) -> Unit): Function0<Unit> {
    override fun invoke() {
        // Always reports false, three seconds later, on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            function(false)
        }, 3000)
    }
}
