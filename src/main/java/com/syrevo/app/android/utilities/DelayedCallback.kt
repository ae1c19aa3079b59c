package com.syrevo.app.android.utilities

import android.os.Handler
import android.os.Looper

class DelayedCallback(private val function: (Boolean) -> Unit): Function0<Unit> {
    override fun invoke() {
        // Reports that the engine is free (true), three seconds after it was released, on the
        // main thread, so a caller that was told to wait goes on.
        Handler(Looper.getMainLooper()).postDelayed({
            function(true)
        }, 3000)
    }
}
