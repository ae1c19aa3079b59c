/*
 * Binds one astrologer row: the status background, the profile image, the click handler, the
 * capitalised name and the chat price label. It keeps no state beyond its binding. The background
 * and the price both come from calls back into the owning adapter, and the adapter's order fields
 * decide which builder setupChatInfo uses. The when in setupChatInfo tries the first-order,
 * special-offer and second-order rules in that order, and the first that matches wins.
 */
package com.syrevo.app.android.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.loadImageUrl
import com.syrevo.app.android.databinding.SelectedRecommendedAstroBinding
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData
import java.util.Locale

class SelectedAstrologerViewHolder(
    private val adapter: SelectedAstrologerAdapter,
    private val binding: SelectedRecommendedAstroBinding,
    private val selectedItemClickListener: (Int, SelectedRecommendedAstrologersListModelData) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: SelectedRecommendedAstrologersListModelData) {
        setupChatStatus(data)
        setupProfileImage(data)
        setupClickListener(data)
        setupName(data)
        setupChatInfo(data)
    }

    private fun setupChatStatus(data: SelectedRecommendedAstrologersListModelData) {
        // A row whose currentStatus is not true gets the busy background even when chat service is
        // active.
        if (data.currentStatus == true) {
            adapter.setChatStatusBackground(data.isChatServiceActive, binding.itemSelectedRecommendedChatTv)
        } else {
            adapter.setBusyChatBackground(binding.itemSelectedRecommendedChatTv)
        }
    }

    private fun setupProfileImage(data: SelectedRecommendedAstrologersListModelData) {
        // A null imageUrl is passed as an empty string.
        binding.itemSelectedRecommendedAstroProfileIv.loadImageUrl(
            data.imageUrl.orEmpty(),
            null,
            0.9f,
            binding.itemSelectedRecommendedAstroProfileIv.context
        )
    }

    private fun setupClickListener(data: SelectedRecommendedAstrologersListModelData) {
        // The position is read when the click happens, not at bind time, so it follows later
        // moves; the data is the item captured at bind.
        binding.root.setOnClickListener { selectedItemClickListener.invoke(absoluteAdapterPosition, data) }
    }

    companion object {
        /** The same call as the row's own click listener. */
        @JvmStatic
        fun dispatchItemClick(holder: SelectedAstrologerViewHolder, data: SelectedRecommendedAstrologersListModelData) {
            holder.selectedItemClickListener.invoke(holder.absoluteAdapterPosition, data)
        }
    }

    private fun setupName(data: SelectedRecommendedAstrologersListModelData) {
        // Only the first character changes: "star" becomes "Star" and "iPad" becomes "IPad"; a
        // null or empty name shows as empty text.
        val displayName =
            data.firstName?.takeIf { it.isNotEmpty() }?.let { name ->
                buildString {
                    val firstChar = name[0]
                    append(if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString())
                    append(name.substring(1))
                }
            }.orEmpty()
        binding.itemSelectedRecommendedAstroNameMtv.text = displayName
    }

    private fun setupChatInfo(data: SelectedRecommendedAstrologersListModelData) {
        // Example: with userId "u1", firstOrder and secondOrder both true and the astrologer flag
        // false, the first two rules fail and the second-order price is shown.
        binding.itemSelectedRecommendedChatTv.text = when {
            shouldUseFirstOrderChatPrice(data) -> {
                if (data.onDiscount == true) {
                    adapter.buildDiscountedChatPrice(data.beforeDiscountChatPrice, data.chatPrice)
                } else {
                    adapter.buildChatPrice(data.chatPrice)
                }
            }
            shouldUseSpecialOfferChatPrice(data) -> adapter.buildSpecialOfferPrice(data.chatPrice)
            shouldUseSecondOrderChatPrice(data) -> adapter.buildSecondOrderChatPrice(data.chatPrice)
            data.onDiscount == true -> adapter.buildDiscountedChatPrice(data.beforeDiscountChatPrice, data.chatPrice)
            else -> adapter.buildChatPrice(data.chatPrice)
        }
    }

    private fun shouldUseFirstOrderChatPrice(
        data: SelectedRecommendedAstrologersListModelData
    ): Boolean {
        // A null userId is not counted as empty, so the result then depends on firstOrder alone;
        // the astrologer flag must be exactly false, and null does not match.
        val shouldRespectOuterDiscount = adapter.userId?.isEmpty() == true || !adapter.firstOrder
        val astrologerAllowsNonFirstOrderPrice = data.isAstrologerActiveForUserFirstOrder == false
        return shouldRespectOuterDiscount && astrologerAllowsNonFirstOrderPrice
    }

    private fun shouldUseSpecialOfferChatPrice(
        data: SelectedRecommendedAstrologersListModelData
    ): Boolean {
        val isDefaultFlowEnabled = adapter.userId?.isEmpty() == true || adapter.firstOrder
        // Only an explicit true matches; a null flag skips this rule.
        val useSpecialOfferPrice = true == data.isAstrologerActiveForUserFirstOrder
        return isDefaultFlowEnabled && useSpecialOfferPrice
    }

    private fun shouldUseSecondOrderChatPrice(
        data: SelectedRecommendedAstrologersListModelData
    ): Boolean {
        // Here a null userId counts as non-empty, and both firstOrder and secondOrder must be
        // true.
        val isDefaultFlowEnabled = adapter.userId?.isEmpty() != true && adapter.firstOrder
        return isDefaultFlowEnabled && adapter.secondOrder
    }


}
