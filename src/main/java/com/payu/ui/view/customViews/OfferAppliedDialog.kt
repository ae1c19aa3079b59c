/*
 * Shows an alert dialog that sets the offer in InternalConfig.selectedOfferInfo against the
 * payment amount from SdkUiInitializer.apiLayer. show inflates the offer layout and picks one of
 * three text layouts, based on which of the instant and cashback totals are nonzero. It then
 * checks the user's chosen offer against the selected offer's map, clearing the choice when it is
 * absent. The dialog closes from its close icon or from a delayed dismiss posted on its layout.
 */
package com.payu.ui.view.customViews

import android.app.AlertDialog
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.M
import com.payu.base.models.InternalConfig
import com.payu.base.models.OfferInfo
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils

class OfferAppliedDialog(val context: Context, val host: M) {

    fun show() {
        val offers = InternalConfig
        val selectedOfferInfo: OfferInfo? = offers.selectedOfferInfo

        val builder = AlertDialog.Builder(context)
        val inflater =
            host.layoutInflater
        val dialogLayout =
            inflater.inflate(R.layout.offer_applied_layout, null)
        val tvBestOffer = dialogLayout.findViewById<TextView>(R.id.tvBestOffer)
        val tvPayableNow = dialogLayout.findViewById<TextView>(R.id.tvPayableNow)
        val tvDiscountedAmt = dialogLayout.findViewById<TextView>(R.id.tvDiscountedAmt)
        val tvPayableAmount = dialogLayout.findViewById<TextView>(R.id.tvPayableAmount)
        val tvBestOfferDiscount = dialogLayout.findViewById<TextView>(R.id.tvBestOfferDiscount)
        val tvBestOfferDiscountWithCashBack = dialogLayout.findViewById<TextView>(R.id.tvBestOfferDiscountWithCashBack)
        val ivCloseIcon = dialogLayout.findViewById<ImageView>(R.id.ivCloseIcon)
        val tvtOfferNotApplied = dialogLayout.findViewById<TextView>(R.id.tvtOfferNotApplied)

        // The heading switches to the apply text for an SKU offer with exactly one entry in its
        // map, or for any offer that is not auto-applied. A null selected offer makes both tests
        // false and leaves tvBestOffer as inflated.
        if ((selectedOfferInfo?.isSkuOffer == true
                    && selectedOfferInfo.offerMap?.size == 1)
            || selectedOfferInfo?.isAutoApply == false
        ) {
            tvBestOffer.text = context.getString(R.string.payu_offer_apply)
        }

        // Missing discounts count as zero
        if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) != 0.0 && (selectedOfferInfo?.totalInstantDiscount ?: 0.0) != 0.0) {
            // Both discounts are nonzero here, and only the instant discount is taken off the
            // amount. For example, amount 1000, instant 100 and cashback 50 show 1000 struck
            // through, 900 payable and both discounts in one line.
            tvBestOfferDiscountWithCashBack.text = context.getString(
                R.string.payu_cashback_with_instant_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount),
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )

            tvPayableAmount.text = context.getString(
                R.string.payu_amount_text,
                Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                )
            )
            tvDiscountedAmt.text = context.getString(
                R.string.payu_amount_text, Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        ?.minus(offers.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                )
            )
            tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
            tvDiscountedAmt.visibility = View.VISIBLE
            tvPayableAmount.visibility = View.VISIBLE
            tvBestOfferDiscountWithCashBack.visibility = View.VISIBLE
        } else if ((selectedOfferInfo?.totalCashbackDiscount ?: 0.0) == 0.0) {
            // Reached whenever cashback is zero or missing, with or without an instant discount.
            // If both are zero, the discount reads as zero and the discounted amount equals the
            // full amount.
            tvBestOfferDiscount.visibility = View.VISIBLE
            tvDiscountedAmt.visibility = View.VISIBLE
            tvPayableAmount.visibility = View.VISIBLE

            tvBestOfferDiscount.text = context.getString(
                R.string.payu_offer_discount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalInstantDiscount)
            )
            tvPayableAmount.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG

            tvPayableAmount.text = context.getString(
                R.string.payu_amount_text,
                Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                )
            )
            tvDiscountedAmt.text = context.getString(
                R.string.payu_amount_text, Utils.getFormattedAmountValue(
                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount?.toDouble()
                        ?.minus(offers.selectedOfferInfo?.totalInstantDiscount ?: 0.0)
                )
            )
        } else {
            // Only cashback is nonzero here, since the first branch took the case where both are.
            // The amount line shows the cashback received in medium weight instead of a struck
            // price, and tvDiscountedAmt keeps its inflated state.
            tvPayableNow.text = context.getString(R.string.payu_cashback_received)
            val typeFace = ResourcesCompat.getFont(context, R.font.roboto_medium)
            tvPayableAmount.visibility = View.VISIBLE
            tvPayableAmount.typeface = typeFace
            tvPayableAmount.text = context.getString(
                R.string.payu_amount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )
            tvBestOfferDiscount.visibility = View.VISIBLE
            tvBestOfferDiscount.text = context.getString(
                R.string.payu_offer_discount_text,
                Utils.getFormattedAmountValue(selectedOfferInfo?.totalCashbackDiscount)
            )
        }

        // SKU offers are keyed by SKU id followed by offer key
        val offerMapKey = offers.userSelectedOfferInfo?.let {
            // offerMapKey is null when the user picked no offer, since let then does not run.
            if (offers.userSelectedOfferInfo?.isSkuOffer == true) {
                offers.userSelectedOfferInfo?.sku?.skuId + offers.userSelectedOfferInfo?.offerKey
            } else {
                offers.userSelectedOfferInfo?.offerKey
            }
        }

        // A user choice missing from the selected offer's map, or whose map or selected offer is
        // null, is cleared from the shared InternalConfig. The heading set above is then
        // overwritten.
        if (offers.userSelectedOfferInfo != null && selectedOfferInfo?.offerMap?.get(offerMapKey) == null) {
            offers.userSelectedOfferInfo = null
            tvtOfferNotApplied.visibility = View.VISIBLE
            tvBestOffer.text = context.getText(R.string.payu_better_offer_found)
        }

        builder.setView(dialogLayout)
        val dialog = builder.create()

        dialog.window?.setBackgroundDrawable(
            ViewUtils.getDrawable(context, R.drawable.payu_rounded_corner_white_inset)
        )

        dialog.show()

        // Both the icon and the delayed task go through the companion helpers, which only dismiss
        // the dialog.
        ivCloseIcon.setOnClickListener { onCloseClicked(dialog, it) }
        // Auto-dismiss after 15 seconds
        dialogLayout.postDelayed({ dismissDialog(dialog) }, 15000)
    }

    companion object {
        @JvmStatic
        fun onCloseClicked(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: AlertDialog) {
            dialog.dismiss()
        }
    }
}
