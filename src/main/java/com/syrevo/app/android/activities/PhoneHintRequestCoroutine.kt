/*
 * Asks Google Identity services for a phone number hint for the login screen. On success, the
 * returned pending intent goes to LoginPendingIntentLambda; on failure, the error is only logged
 * and nothing reaches the user.
 */
package com.syrevo.app.android.activities

import android.util.Log
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity

internal fun LoginSignUpActivity.requestPhoneHint() {
    loadNetworkProvider()
    val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
    Identity.getSignInClient(this)
        .getPhoneNumberHintIntent(request)
        .addOnSuccessListener { LoginPendingIntentLambda(this).invoke(it) }
        .addOnFailureListener { Log.e("TAG", "Phone Number Hint failed") }
}
