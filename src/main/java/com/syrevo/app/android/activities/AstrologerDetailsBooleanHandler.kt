/*
 * When the flag is true, reloads astrologer details with both options off, stores "0" as the chat
 * astrologer id and resets refreshAstroDetails to false; false does nothing.
 */
package com.syrevo.app.android.activities

class AstrologerDetailsBooleanHandler(private val activity: AstrologerDetailsActivity) : Function1<Boolean, Unit> {
    override fun invoke(changed: Boolean) {
        if (changed) {
            activity.loadAstrologerDetails(false, false)
            activity.storeChatAstrologerId("0")
            activity.refreshAstroDetails.value = false
        }
    }
}
