/*
 * Callback that launches the given intent through the OTP result launcher obtained for the login
 * activity.
 */
package com.syrevo.app.android.activities

import android.content.Intent

class LaunchIntentAction(
    private val activity: LoginSignUpActivity,
    private val intent: Intent
) : () -> Unit {
    override fun invoke() {
        LoginSignUpActivity.getOtpResultLauncher(activity).launch(intent)
    }
}
