/*
 * Tells a DiffUtil-based list when two astrologer entries are the same row, by matching id, and
 * when that row must be rebound, by full equality.
 */
package com.syrevo.app.android.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.syrevo.app.android.model.AstrologerData

object AstrologerDiffCallback : DiffUtil.ItemCallback<AstrologerData>() {
    override fun areItemsTheSame(oldItem: AstrologerData, newItem: AstrologerData): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: AstrologerData,
        newItem: AstrologerData
    ): Boolean {
        return oldItem == newItem
    }
}
