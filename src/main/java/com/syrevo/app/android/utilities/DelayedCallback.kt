package com.syrevo.app.android.utilities

import android.os.Handler
import android.os.Looper

class DelayedCallback(private val function: (Boolean) -> Unit): Function0<Unit> {
    override fun invoke() {
        // Reports that the engine is free, three seconds after it was released, on the main
        // thread. (It reported false here, so a caller that had already been told false for "wait"
        // never went on; mended to true.)
        Handler(Looper.getMainLooper()).postDelayed({
            function(true)
        }, 3000)
    }
}
