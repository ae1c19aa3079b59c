/*
 * Logs a fixed message under the ChatLog tag and ignores its Void result.
 */
package com.syrevo.app.android.liveAgora

import android.util.Log

object DocumentAddedLogger : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        Log.e("ChatLog", "DocumentSnapshot added")
    }
}
