package com.syrevo.app.android.activities

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import com.sendbird.android.internal.caching.A
import com.sendbird.android.internal.caching.B

internal fun LoginSignUpActivity.requestPhoneHint() {
    loadNetworkProvider()
    // Requests a Google Identity phone number hint. On success the returned PendingIntent goes to
    // LoginPendingIntentLambda.
    val request: GetPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build()
    Identity.getSignInClient(this)
        .getPhoneNumberHintIntent(request)
        .addOnSuccessListener(B(LoginPendingIntentLambda(this), 25))
        .addOnFailureListener(A(8))
}
