/*
 * Updates chat rows from a pair of astrologer id and connecting flag. A true flag marks each row
 * for that astrologer as connecting and remembers the id in lastAstro; a false flag clears the
 * rows of lastAstro, not of the given id, and refreshes each changed row in the adapter.
 */
package com.syrevo.app.android.activities

import com.syrevo.app.android.model.SendBirdChatData

class ChatConnectionUpdater(
    private val activity: MyChatsActivity
) : (Pair<String, Boolean>?) -> Unit {
    override fun invoke(data: Pair<String, Boolean>?) {
        // A null pair is ignored.
        data?.let { (astroId, connecting) ->
            if (connecting) {
                activity.chatHistoryList.forEachIndexed { index, chat ->
                    if (chat.toUserId == astroId) {
                        activity.chatHistoryList[index].isConnecting = true
                        activity.lastAstro = astroId
                        activity.adapter?.notifyItemChanged(index)
                    }
                }
            } else {
                activity.chatHistoryList.forEachIndexed { index, chat ->
                    if (chat.toUserId == activity.lastAstro) {
                        activity.chatHistoryList[index].isConnecting = false
                        // The stored astrologer id is reset to "0" only when an adapter exists.
                        if (activity.adapter != null) {
                            activity.adapter?.notifyItemChanged(index)
                            activity.storeChatAstrologerId("0")
                        }
                    }
                }
            }
        }
    }
}
