/*
 * Leaves the login screen. When the screen was opened from the welcome flow, it starts
 * MainActivity and finishes this activity and those below it in the task; otherwise it only
 * finishes this screen.
 */
package com.syrevo.app.android.activities

import android.content.Intent

internal class LoginExitAction(private val activity: LoginSignUpActivity) : () -> Unit {
    override fun invoke() {
        if (LoginSignUpActivity.isFromWelcome(activity)) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
