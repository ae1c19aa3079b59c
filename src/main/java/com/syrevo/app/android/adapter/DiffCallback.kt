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
                val oldChatItem = oldItem as com.sendbird.android.message.i
                val newChatItem = newItem as com.sendbird.android.message.i
                // If both messages have a positive numeric key, use it for comparison. Otherwise, compare the other key.
                if (oldChatItem.s() > 0 && newChatItem.s() > 0) {
                    // If either key is zero or less, y() decides instead. So two items that both
                    // have key 0 are not matched on that key alone.
                    oldChatItem.s() == newChatItem.s()
                } else {
                    oldChatItem.y() == newChatItem.y()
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
                val oldChatItem = oldItem as com.sendbird.android.message.i
                val newChatItem = newItem as com.sendbird.android.message.i
                // Only these values are compared, so a change elsewhere in the message does not
                // rebind the row. If A() is null on both sides, that part counts as equal.
                oldChatItem.q() == newChatItem.q() &&
                        oldChatItem.A()?.c() == newChatItem.A()?.c() &&
                        oldChatItem.B() == newChatItem.B() &&
                        oldChatItem.C() == newChatItem.C()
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
