/*
 * Binds one astrologer row in a consult list, styling it by the adapter's order type (call, chat
 * or videocall) and by whether the astrologer is online. bind first picks the status drawable and
 * sets join-queue and wait-time visibility. It then fills name, languages, specialities, rating
 * and tag. Last, it gets the price text and icon from setPriceDetails, which hands its values to a
 * callback that builds the text with buildPriceText. Those two methods also change join-queue and
 * discount-tag visibility, so they must run after the earlier steps that set these views.
 */
package com.syrevo.app.android.ui.adapter

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ConsultAstroItemBinding
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.BackgroundLauncher
import java.util.Locale

/**
 * Reads type, context, payment symbol and second-order prices from its owning adapter, so a type
 * change on the adapter changes how rows bind.
 */
class ConsultViewHolder(
    private val adapter: ConsultAdapter,
    private val binding: ConsultAstroItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: AstrologerData) {
        // Hidden up front so a recycled row never keeps an old wait time; only the offline path
        // below can show it again.
        binding.itemConsultWaitTimeTv.invisible()
        // Online rows: for call, green when call is true, else red when emergencyCall is true,
        // else grey; for chat, green when chat is true, else grey; for videocall, green when
        // videoCall is true, else grey; any other type gets grey. A null flag counts as not true.
        val bgDrawable: Drawable? = if (data.currentStatus == true) {
            when (adapter.type) {
                "call" -> {
                    binding.itemConsultJoinQueueTv.visibility = View.VISIBLE
                    if (adapter.type == "call") {
                        if (data.call == true || data.emergencyCall != true) {
                            if (data.call != true) ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
                            else ContextCompat.getDrawable(adapter.context, R.drawable.custom_button_green)
                        } else {
                            ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_red_new)
                        }
                    } else {
                        if (data.chat != true) ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
                        else ContextCompat.getDrawable(adapter.context, R.drawable.custom_button_green)
                    }
                }
                "chat" -> {
                    binding.itemConsultJoinQueueTv.visibility = View.VISIBLE
                    if (adapter.type == "call") {
                        if (data.call == true || data.emergencyCall != true) {
                            if (data.call != true) ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
                            else ContextCompat.getDrawable(adapter.context, R.drawable.custom_button_green)
                        } else {
                            ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_red_new)
                        }
                    } else {
                        if (data.chat != true) ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
                        else ContextCompat.getDrawable(adapter.context, R.drawable.custom_button_green)
                    }
                }
                "videocall" -> {
                    // Video rows hide the join-queue view while online, and nothing later shows it
                    // again for this type.
                    binding.itemConsultJoinQueueTv.visibility = View.GONE
                    if (data.videoCall == true) ContextCompat.getDrawable(adapter.context, R.drawable.custom_button_green)
                    else ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
                }
                else -> ContextCompat.getDrawable(adapter.context, R.drawable.rounded_solid_grey_new)
            }
        } else {

			// Offline rows of a known type get the red drawable and may show a wait time; any
			// other type gets grey and no wait time.
			val offlineBg = if(adapter.type == "call" || adapter.type == "chat" ||
				adapter.type == "videocall"
			)
			{
				if(!data.busyTime.isNullOrEmpty())
                {
                    // Compares strings, not numbers: "15" passes because '1' sorts after '0',
                    // while "-5" fails because '-' sorts before it.
                    if((data.busyTime ?: "") >= "0")
					{
						AppUtils.showWaitTime(adapter.context,binding.itemConsultWaitTimeTv,data.busyTime ?: "")
						binding.itemConsultWaitTimeTv.visible()
					}else
					{
                        binding.itemConsultWaitTimeTv.invisible()
					}
                }else
				{
                    binding.itemConsultWaitTimeTv.invisible()
				}
                R.drawable.rounded_solid_red_new
			}else {
				binding.itemConsultWaitTimeTv.invisible()
                R.drawable.rounded_solid_grey_new
			}
            // Offline rows show the join-queue view here; setPriceDetails hides it again for a
            // call row in the emergency state.
            binding.itemConsultJoinQueueTv.visibility = View.VISIBLE
            ContextCompat.getDrawable(adapter.context, offlineBg)
        }

        binding.itemConsultOrderTypeIv.background = bgDrawable
        binding.itemConsultAstroProfileIv.loadImageUrl(
            data.imageUrl ?: "",
            null,
            1.0f,
            160,
            160,
            binding.itemConsultAstroProfileIv.context
        )
        // Upper-cases only the first letter, e.g. "abc" becomes "Abc"; a null name shows as empty
        // text.
        binding.itemConsultAstroNameMtv.text = data.firstName?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } ?: ""

        // Lists are joined with a comma and a space, e.g. ["Hindi", "English"] gives "Hindi,
        // English".
        binding.itemConsultLanguageTv.text = data.language?.joinToString(", ")

        binding.itemConsultExpertiseMtv.text = data.specialities?.joinToString(", ")

        // The rating row shows only for a rating above zero; a null or zero rating removes it from
        // the layout.
        data.aggregateRating?.takeIf { it > 0 }?.let {
            binding.itemConsultRatingTv.text = AppUtils.formatOneDecimal(it)
            binding.itemConsultRatingLl.visible()
        } ?: binding.itemConsultRatingLl.gone()

        // An empty or null tag hides the tag row but keeps its space, unlike the rating row.
        data.astrologerTag?.takeIf { it.isNotEmpty() }?.let {
            binding.tvTag.text = data.astrologerTag
            binding.itemConsultTagLl.visible()
        } ?: binding.itemConsultTagLl.invisible()

        // Discount views start hidden on every bind; only buildPriceText shows them, and only for
        // discounted rows.
        binding.discountTagIv.gone()
        binding.discountTagMtv.gone()

        // Resolve the price text and icon for the adapter's order type
        BackgroundLauncher.launchMain {
            // The third callback value, the second-order price, is not used here.
            setPriceDetails(data) { price, beforeDiscountPrice, _, iconRes ->
                binding.itemConsultPriceTv.text = buildPriceText(data, price, beforeDiscountPrice)
                binding.itemConsultPriceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0)
            }
        }

        // Rows at positions 2, 6, 10 and so on get the pink background and all others get yellow;
        // this uses the position at bind time.
        binding.itemConsultAstroProfileBgCl.background = ContextCompat.getDrawable(
            adapter.context,
            if (position % 4 == 2) R.drawable.item_consult_bg_pink else R.drawable.item_consult_bg_yellow
        )

	// The details card gets its own listener, built with 1, while the whole row's listener is
	// built with 0.
	binding.itemConsultAstroDetailsMcv.setOnClickListener(AstrologerClickListener(this, adapter, data, 1))

        // A tap elsewhere on the row starts the order for the adapter's type. The position is
        // read when the click happens, not when the row is bound.
        itemView.setOnClickListener(AstrologerClickListener(this, adapter, data, 0))
    }

    /**
     * Chooses the price, before-discount price, second-order price and icon for the adapter's
     * type, and calls onPrice once on each path before returning. Any type other than chat or call
     * falls through to video pricing. For call it also sets join-queue visibility, overriding what
     * bind set.
     */
    private fun setPriceDetails(
        data: AstrologerData,
        onPrice: (Double?, Int?, Int?, Int) -> Unit
    ) {
        val type = adapter.type
        if (type == "chat") {
            // An online astrologer whose chat flag is not true gets the alert icon instead of the
            // chat icon.
            if (data.chat != true && data.currentStatus == true) {
                onPrice(data.price, data.beforeDiscountChatPrice, adapter.secondOrderPriceChat, R.drawable.ic_alert_notify)
                return
            }
            onPrice(data.price, data.beforeDiscountChatPrice, adapter.secondOrderPriceChat, R.drawable.ic_chat_icon_small)
            return
        }

        if (type == "call") {
            // Order matters: this alert case needs emergencyCall to be false, so an online
            // astrologer with call false and emergencyCall true skips it and reaches the emergency
            // case below. A null emergencyCall with call false matches neither case and gets the
            // normal call icon.
            if (data.call != true && data.currentStatus == true && data.emergencyCall == false) {
                onPrice(data.callPrice, data.beforeDiscountCallPrice, adapter.secondOrderPriceCall, R.drawable.ic_alert_notify)
                return
            }
            if (data.call == false && data.emergencyCall == true) {
                // Emergency call condition
                onPrice(data.callPrice, data.beforeDiscountCallPrice, adapter.secondOrderPriceCall, R.drawable.emergency)
                // The join-queue view is removed here, even though bind showed it for offline
                // rows.
                binding.itemConsultJoinQueueTv.gone()
                return
            }
            onPrice(data.callPrice, data.beforeDiscountCallPrice, adapter.secondOrderPriceCall, R.drawable.ic_call_icon_small)
            binding.itemConsultJoinQueueTv.visible()
            return
        }

        // Online astrologers whose videoCall is not true get the alert icon; offline ones get the
        // video icon.
        if (data.videoCall != true && data.currentStatus == true) {
            onPrice(data.videoCallPrice, data.beforeDiscountVideoCallPrice, adapter.secondOrderPriceVideoCall, R.drawable.ic_alert_notify)
            return
        }
        onPrice(data.videoCallPrice, data.beforeDiscountVideoCallPrice, adapter.secondOrderPriceVideoCall, R.drawable.ic_video_icon_small)
    }

    /**
     * Rows not on discount get a plain label of price. Discounted rows show the percent tag and a
     * spannable built from both prices. Call rows in the emergency state are the exception: they
     * are labelled with emergencyCallRate, and both prices are ignored.
     */
    private fun buildPriceText(data: AstrologerData, price: Double?, beforeDiscountPrice: Int?): SpannableString {
        if (data.onDiscount == true) {
            binding.discountTagMtv.text = adapter.context.getString(
                R.string.off_text_consult,
                data.discountPercent?.toInt().toString()
            )
            binding.discountTagIv.visible()
            binding.discountTagMtv.visible()
            if (adapter.type == "call") {
                if (data.call == false && data.emergencyCall == true) {
                    return AppUtils.buildCoinsLabel(data.emergencyCallRate, adapter.paymentSymbol, adapter.context)
                }
                return AppUtils.buildCoinsSpannable(beforeDiscountPrice, price, adapter.paymentSymbol, adapter.context)
            }
            return AppUtils.buildCoinsSpannable(beforeDiscountPrice, price, adapter.paymentSymbol, adapter.context)
        }
        return AppUtils.buildCoinsLabel(price, adapter.paymentSymbol, adapter.context)
    }
}
