/*
 * Opens the recharge screen from the chat activity, passing AppUtils a new, empty Intent.
 */
package com.syrevo.app.android.chat.activity

import android.content.Intent
import com.syrevo.app.android.utilities.AppUtils

class OpenRechargeScreenAction(
    private val activity: NewChatActivity,
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent()
        AppUtils.openRechargeScreen(activity, intent)
    }

}
