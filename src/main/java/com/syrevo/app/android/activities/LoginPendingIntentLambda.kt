/*
 * Takes an untyped argument, casts it to a PendingIntent and launches its IntentSender through the
 * activity's phone number hint launcher. Launch errors are only logged.
 */
package com.syrevo.app.android.activities

import android.app.PendingIntent
import android.util.Log
import androidx.activity.result.IntentSenderRequest

class LoginPendingIntentLambda(
    private val activity: LoginSignUpActivity,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        // The cast sits outside the try, so a null or non-PendingIntent argument throws to the
        // caller.
        val hintPickerIntent = arg as PendingIntent
        try {
            activity.phoneNumberHintIntentResultLauncher.launch(
                IntentSenderRequest.Builder(hintPickerIntent.intentSender).build(),
            )
        } catch (e: Exception) {
            Log.e("TAG", "Launching the PendingIntent failed")
        }
        return
    }
}
