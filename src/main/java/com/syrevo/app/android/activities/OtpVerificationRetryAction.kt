/*
 * Deferred action that, when invoked, calls updatePlayerId again with the stored context, id,
 * token and refresh token, so the player-id update can be repeated later.
 */
package com.syrevo.app.android.activities

import android.content.Context

class OtpVerificationRetryAction(
    private val context: Context,
    private val activity: OtpVerificationActivity,
    private val id: String,
    private val token: String,
    private val refreshToken: String,
    ) : Function0<Unit> {

    override fun invoke() {
        activity.updatePlayerId(
            context,
            id,
            token,
            refreshToken
        )
    }
}
