package com.syrevo.app.android.activities

import android.content.Intent

/**
 * "Connect again" of a chat history row: opens the profile of that chat's astrologer, where a new
 * consultation starts.
 */
class MyChatsConnectAgainAction(
    private val activity: MyChatsActivity
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val intent = Intent(activity, AstrologerDetailsActivity::class.java)
        intent.putExtra("astrologerId", activity.chatHistoryList[position].toUserId)
        activity.startActivity(intent)
    }
}
