/*
 * Runs a suspend callback in a new coroutine, either on the IO dispatcher or the main thread.
 */
package com.syrevo.app.android.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BackgroundLauncher{
    @JvmStatic
    fun launchIo(callback: suspend ()->Unit){
        // The returned job is dropped, so callers can neither cancel nor await it.
        CoroutineScope(Dispatchers.IO).launch {
            callback()
        }
    }

    @JvmStatic
    fun launchMain(callback: suspend ()->Unit){
        CoroutineScope(Dispatchers.Main).launch {
            callback()
        }
    }
}
