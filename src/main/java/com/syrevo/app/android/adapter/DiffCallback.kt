package com.syrevo.app.android.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.QueueItemModel
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData

/**
 * DiffUtil callback for comparing two list items efficiently.
 * This helps to only update the items that have changed in a RecyclerView.
 * It supports several item kinds, selected by [viewType].
 *
 * @param viewType The kind of items being compared:
 * 0 for QUEUE, 1 for MESSAGE, 2 for ASTROLOGER, and anything else for recommended astrologers.
 */
class DiffCallback(val viewType: Int) : DiffUtil.ItemCallback<Any>() {

    /**
     * Checks if two items have the same unique identifier.
     * This is the first step in the diffing process to determine if an item is new or moved.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the items represent the same object, false otherwise.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The casts assume every item matches viewType. A list mixing kinds throws
        // ClassCastException here.
        return when (viewType) {
            0 -> {
                // For queue items, compare their astrologer IDs.
                val oldQueueItem = oldItem as QueueItemModel
                val newQueueItem = newItem as QueueItemModel
                oldQueueItem.astroId == newQueueItem.astroId
            }

            1 -> {
                val oldChatItem = oldItem as com.sendbird.android.message.BaseMessage
                val newChatItem = newItem as com.sendbird.android.message.BaseMessage
                // If both messages have a positive message id, use it for comparison. Otherwise, compare the request id.
                if (oldChatItem.messageId > 0 && newChatItem.messageId > 0) {
                    // If either id is zero or less, the request id decides instead. So two items
                    // that both have id 0 are not matched on that id alone.
                    oldChatItem.messageId == newChatItem.messageId
                } else {
                    oldChatItem.requestId == newChatItem.requestId
                }
            }

            2 -> {
                // For astrologers, compare their unique IDs.
                val oldAstrologerItem = oldItem as AstrologerData
                val newAstrologerItem = newItem as AstrologerData
                oldAstrologerItem.id == newAstrologerItem.id
            }

            else -> {
                // For recommended astrologers, compare their astrologer IDs.
                val oldRecommendedItem = oldItem as SelectedRecommendedAstrologersListModelData
                val newRecommendedItem = newItem as SelectedRecommendedAstrologersListModelData
                oldRecommendedItem.astroId == newRecommendedItem.astroId
            }
        }
    }

    /**
     * Checks if two items have the same data.
     * This is called only if `areItemsTheSame` returns true.
     * It determines whether the UI needs to be updated for an existing item.
     *
     * @param oldItem The item in the old list.
     * @param newItem The item in the new list.
     * @return True if the data contents of the items are the same, false otherwise.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // This switches on the same viewType as areItemsTheSame, so both checks always treat an
        // item as the same kind.
        return when (viewType) {
            0 -> {
                // For queue items, perform a full equals comparison.
                val oldQueueItem = oldItem as QueueItemModel
                val newQueueItem = newItem as QueueItemModel
                // This relies on the model's equals, so a change in any field it covers triggers a
                // rebind.
                oldQueueItem == newQueueItem
            }

            1 -> {
                // For chat messages, compare several message fields and a field of the sender.
                val oldChatItem = oldItem as com.sendbird.android.message.BaseMessage
                val newChatItem = newItem as com.sendbird.android.message.BaseMessage
                // Only these values are compared, so a change elsewhere in the message does not
                // rebind the row. If the sender is null on both sides, that part counts as equal.
                oldChatItem.message == newChatItem.message &&
                        oldChatItem.sender?.nickname == newChatItem.sender?.nickname &&
                        oldChatItem.sendingStatus == newChatItem.sendingStatus &&
                        oldChatItem.updatedAt == newChatItem.updatedAt
            }

            2 -> {
                // For astrologers, compare all relevant fields to see if they have changed.
                val oldAstrologerItem = oldItem as AstrologerData
                val newAstrologerItem = newItem as AstrologerData
                // Fields not listed here can change without a rebind. Any new field bound in the
                // row has to be added to this check too.
                oldAstrologerItem.currentStatus == newAstrologerItem.currentStatus &&
                        oldAstrologerItem.call == newAstrologerItem.call &&
                        oldAstrologerItem.chat == newAstrologerItem.chat &&
                        oldAstrologerItem.videoCall == newAstrologerItem.videoCall &&
                        oldAstrologerItem.price == newAstrologerItem.price &&
                        oldAstrologerItem.callPrice == newAstrologerItem.callPrice &&
                        oldAstrologerItem.videoCallPrice == newAstrologerItem.videoCallPrice &&
                        oldAstrologerItem.imageUrl == newAstrologerItem.imageUrl &&
                        oldAstrologerItem.discountRateActive == newAstrologerItem.discountRateActive
            }

            else -> {
                // For the default case, perform a full equals comparison.
                val oldRecommendedItem = oldItem as SelectedRecommendedAstrologersListModelData
                val newRecommendedItem = newItem as SelectedRecommendedAstrologersListModelData
                oldRecommendedItem == newRecommendedItem
            }
        }
    }
}
