/*
 * Supplies the rows of a recommended-astrologer list, each with a name, a profile image and a chat
 * price label. The adapter holds the order state that setOrderInfo writes. The view holder it
 * creates reads userId, firstOrder and secondOrder and then calls one of four builders here to
 * format the price. Every builder returns a SpannableString that starts with the price charged; in
 * the discounted forms that price is followed by the original price, whose span comes from
 * AndroidHelpers.applyStrikethrough. Rows are diffed by DiffCallback(3), and all of them come from
 * one layout.
 */
package com.syrevo.app.android.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.DiffCallback
import com.syrevo.app.android.databinding.SelectedRecommendedAstroBinding
import com.syrevo.app.android.model.SelectedRecommendedAstrologersListModelData
import com.syrevo.app.android.ui.fragment.home.RecommendedAstrologerCallHandler
import com.syrevo.app.android.utilities.AppUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * context supplies the drawables and strings the builders use, paymentSymbol prefixes every
 * charged price, and the listener is handed to each holder for row clicks.
 */
class SelectedAstrologerAdapter(
    private val context: Context,
    private val paymentSymbol: String,
    private val selectedItemClickListener: RecommendedAstrologerCallHandler
) : ListAdapter<SelectedRecommendedAstrologersListModelData, RecyclerView.ViewHolder>(DiffCallback(3) as DiffUtil.ItemCallback<SelectedRecommendedAstrologersListModelData>) {

    /**
     * Starts empty and changes only through setOrderInfo; the holder's price rules branch on
     * whether it is empty or null.
     */
    var userId: String? = ""
        private set
    var firstOrder = false
        private set
    /**
     * The charged price buildSpecialOfferPrice shows; it stays 0 until setOrderInfo supplies it.
     */
    private var specialOfferPrice = 0

    var secondOrder = false
        private set
    /**
     * The charged price shown by buildSecondOrderChatPrice, 0 until setOrderInfo runs.
     */
    private var secondOrderPriceChat = 0
    private var secondOrderPriceCall = 0
    private var secondOrderPriceVideoCall = 0


    /**
     * A null or false flag selects the grey drawable, so only an explicit true selects the other
     * one.
     */
    fun setChatStatusBackground(isChatServiceActive: Boolean?, textView: TextView) {
        if (isChatServiceActive == true) {
            textView.background = ContextCompat.getDrawable(context, R.drawable.background_green_foure_rounded)
        } else
            textView.background = ContextCompat.getDrawable(context, R.drawable.background_grey_rounded)
    }

    /**
     * Used for every row whose currentStatus is not true, whatever its chat-service flag.
     */
    fun setBusyChatBackground(textView: TextView) {
        textView.background = ContextCompat.getDrawable(context, R.drawable.background_red_four_rounded)
    }

    /**
     * With symbol "$", if appendWholeNumber gives "$20" and originalPrice is 30, the text is "$20
     * 30" plus the unit string, and the span covers indices 3 to 6, the space and "30".
     */
    fun buildDiscountedChatPrice(originalPrice: Int?, discountedPrice: Double?): SpannableString {
        val originalText = originalPrice.toString()
        val discountedText = AppUtils.appendWholeNumber(paymentSymbol, discountedPrice)
        // A null originalPrice turns into the text "null" here, because Int?.toString() does that.
        val suffix = " " + originalText + context.getString(R.string.coins_n_min_text)

        val fullText = discountedText + suffix
        val spannableString = SpannableString(fullText)

        // Apply strikethrough on original price
        spannableString.setSpan(
            AndroidHelpers.applyStrikethrough(
                fullText, spannableString,
                RelativeSizeSpan(0.6f), discountedText.length, 0
            ),
            discountedText.length,
            discountedText.length + 1 + originalText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    fun buildChatPrice(chatPrice: Double?): SpannableString {
        val chatPriceAmount = AppUtils.appendWholeNumber(paymentSymbol, chatPrice)
        val fullText = chatPriceAmount + context.getString(R.string.coins_n_min_text)

        val spannableString = SpannableString(fullText)

        // Only the unit text after the amount is shrunk to 60%, so the price keeps full size; for
        // "$25" the span starts at index 3.
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            chatPriceAmount.length, fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }


    /**
     * Shows secondOrderPriceChat as the charged price, followed by the astrologer's own chatPrice.
     */
    fun buildSecondOrderChatPrice(chatPrice: Double?): SpannableString {
        val originalText = AppUtils.formatWholeNumber(chatPrice)
        val discountedText = "$paymentSymbol$secondOrderPriceChat"
        val fullText = "$discountedText $originalText${context.getString(R.string.coins_n_min_text)}"
        val spannableString = SpannableString(fullText)
        // Example: "$15" and "30" give a span from 4 to 10, which skips the space, covers "30" and
        // the first four unit characters. setSpan throws if the end passes the text length, so the
        // unit string must have at least four characters.
        spannableString.setSpan(
            AndroidHelpers.applyStrikethrough(
                fullText, spannableString,
                RelativeSizeSpan(0.7f), discountedText.length, 0
            ),
            discountedText.length + 1,
            discountedText.length + originalText.length + 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Must run before rows bind so the holders read current values; it notifies no change, so rows
     * already on screen keep their old label until they are rebound.
     */
    fun setOrderInfo(
        userId: String,
        firstOrder: Boolean,
        specialOfferPrice: Int,
        secondOrder: Boolean,
        secondOrderPriceChat: Int,
        secondOrderPriceCall: Int,
        secondOrderPriceVideoCall: Int
    ) {
        this.userId = userId
        this.firstOrder = firstOrder
        this.specialOfferPrice = specialOfferPrice

        this.secondOrder = secondOrder
        this.secondOrderPriceChat = secondOrderPriceChat
        this.secondOrderPriceCall = secondOrderPriceCall
        this.secondOrderPriceVideoCall = secondOrderPriceVideoCall
    }


    /**
     * Same layout as buildSecondOrderChatPrice but uses specialOfferPrice and a 0.6 size; with
     * "$9" and "40" the span runs from 3 to 9.
     */
    fun buildSpecialOfferPrice(chatPrice: Double?): SpannableString {
        val originalText = AppUtils.formatWholeNumber(chatPrice)
        val discountedText = paymentSymbol + specialOfferPrice
        val fullText = "$discountedText $originalText${context.getString(R.string.coins_n_min_text)}"
        val spannableString = SpannableString(fullText)
        spannableString.setSpan(
            AndroidHelpers.applyStrikethrough(
                fullText,
                spannableString,
                RelativeSizeSpan(0.6f),
                discountedText.length,
                0
            ),
            discountedText.length + 1,
            discountedText.length + originalText.length + 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * viewType is ignored because every row uses one layout; the root of that layout must be a
     * ConstraintLayout or the cast below throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selected_recommended_new, parent, false)
        // Resolve every required child view; the last tried id names the missing one
        var missingId = R.id.item_selected_recommended_astro_name_mtv
        val nameView = ViewBindings.findChildViewById<MaterialTextView>(view, missingId)
        if (nameView != null) {
            missingId = R.id.item_selected_recommended_astro_profile_iv
            val profileView = ViewBindings.findChildViewById<CircleImageView>(view, missingId)
            if (profileView != null) {
                missingId = R.id.item_selected_recommended_chat_tv
                val chatView = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (chatView != null) {
                    missingId = R.id.mcv
                    val cardView = ViewBindings.findChildViewById<MaterialCardView>(view, missingId)
                    if (cardView != null) {
                        val binding = SelectedRecommendedAstroBinding(
                            view as ConstraintLayout, nameView, profileView, chatView, cardView
                        )
                        return SelectedAstrologerViewHolder(this, binding, selectedItemClickListener)
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, so the
        // message names the first view that is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns SelectedAstrologerViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectedAstrologerViewHolder).bind(getItem(position))
    }

}
