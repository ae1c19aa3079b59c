/*
 * Fills one recommended-astrologer card from an AstrologerData entry and wires its click. The
 * holder keeps no state of its own beyond the binding and callback. It reads shared values from
 * the adapter: colours, payment symbol, user id, first/second-order flags and context. It also
 * hands some work back to the adapter, namely discounted price rendering and online-badge
 * colouring. bind styles the card top to bottom (background, rating, photo, tag, name, lists,
 * prices, status, wait time) and ends by installing a click listener. That listener reports the
 * position, the data and ContactMode.CHAT through the lambda passed to the constructor.
 */
package com.syrevo.app.android.ui.adapter

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemRecommendedAstrologerTestNewBinding
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ContactMode
import kotlin.jvm.internal.Ref
import java.util.Locale

class RecommendedViewHolder(
    private val adapter: AstrologerAdapter,
    binding: ItemRecommendedAstrologerTestNewBinding,
    private val recommendedItemClick: (Int, AstrologerData, ContactMode) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Declared without an initializer; the init block at the end of the class assigns it from the
     * constructor parameter.
     */
    private val binding: ItemRecommendedAstrologerTestNewBinding

    fun bind(astrologerData: AstrologerData) {
        // A new random entry is picked on every bind, so a recycled or rebound card can change
        // colour. random() throws NoSuchElementException if adapter.colors is empty.
        binding.itemConsultAstroProfileBgCl.setBackgroundResource(
            adapter.colors.random()
        )
        // A null rating counts as 0.0 and hides the row, so only a positive rating reaches the
        // formatter and the !! below.
        if ((astrologerData.aggregateRating ?: 0.0) > 0.0) {
            binding.itemConsultRatingTv.text = AppUtils.formatOneDecimal(
                astrologerData.aggregateRating!!
            )
            binding.itemConsultRatingLl.visible()
        } else {
            binding.itemConsultRatingLl.gone()
        }
        var imageUrl = astrologerData.imageUrl
        // A missing URL is passed on as an empty string rather than null.
        if (imageUrl == null) {
            imageUrl = ""
        }
        val imageView = binding.itemRecommendedAstroProfileIv
        imageView.loadImageUrl(
            imageUrl,
            null,
            0.9f,
            binding.itemRecommendedAstroProfileIv.context
        )

        // Astrologer tag label
        val tag = astrologerData.astrologerTag
        // Tags are matched as exact, case-sensitive strings. Any other non-empty tag falls to the
        // like style, for example "Top Rated" gets the like icon and teal text.
        if (!tag.isNullOrEmpty()) {
            binding.recommendedTagTv.text = tag

            when (tag) {
                "Premuim Expert" -> {
                    // PREMIUM EXPERT
                    binding.recommendedTagIv.setImageResource(R.drawable.premium_icon)
                    binding.recommendedTagTv.setTextColor(Color.parseColor("#010042"))
                    binding.itemConsultTagLl.setBackgroundResource(R.drawable.premium_tag_bg)
                }

                "Love Expert" -> {
                    // LOVE EXPERT
                    binding.recommendedTagIv.setImageResource(R.drawable.heart_icon)
                    binding.recommendedTagTv.setTextColor(Color.parseColor("#ff008a"))
                    binding.itemConsultTagLl.setBackgroundResource(R.drawable.love_tag_bg_new)
                }

                "New" -> {
                    // NEW ASTROLOGER
                    binding.recommendedTagIv.setImageResource(R.drawable.flag_icon)
                    binding.recommendedTagTv.setTextColor(Color.parseColor("#3F25A7"))
                    binding.itemConsultTagLl.setBackgroundResource(R.drawable.new_astro_tag_bg)
                }

                else -> {
                    // Default Like Tag
                    binding.recommendedTagIv.setImageResource(R.drawable.like_icon)
                    binding.recommendedTagTv.setTextColor(Color.parseColor("#228aa0"))
                    binding.itemConsultTagLl.setBackgroundResource(R.drawable.like_tag_bg)
                }
            }

            binding.itemConsultTagLl.visible()
        } else {
            // invisible rather than gone, so the tag keeps its space and card heights stay
            // aligned.
            binding.itemConsultTagLl.invisible()
        }

        // These holders let PriceSpannableSetter receive prices from inside
        // applyDiscountAndPrices, while the other branches assign them directly. Only the chat
        // element is shown at the end.
        val chatPriceRef = Ref.ObjectRef<CharSequence?>()
        val callPriceRef = Ref.ObjectRef<CharSequence?>()
        val firstName = astrologerData.firstName
        val displayName: String
        if (firstName != null) {
            // Only the first character is changed, and only if lowercase: "mira devi" becomes
            // "Mira devi", while an empty name is shown as is.
            if (firstName.length > 0) {
                val sb = StringBuilder()
                val firstChar = firstName[0]
                // Capitalise the first letter of the name
                sb.append(
                    if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault())
                    else firstChar.toString()
                )
                sb.append(firstName.substring(1))
                displayName = sb.toString()
            } else {
                displayName = firstName
            }
        } else {
            displayName = ""
        }
        binding.itemRecommendedAstroNameMtv.text = displayName
        // A null list sets null text and so clears the view; an empty list yields an empty string.
        binding.itemRecommendedLanguageTv.text =
            astrologerData.language?.joinToString(separator = ", ")
        binding.itemRecommendedSkillsTv.text =
            astrologerData.specialities?.joinToString(separator = ", ")
        // Reset on every bind, because a recycled card may still show the tag from a previous
        // item; only the discounted branch below shows it again.
        binding.discountTagIv.invisible()
        binding.discountTagMtv.invisible()
        // Branches are tried in order. With a null activeForUserFirstOrder neither of the first
        // two matches. A null user id makes the isEmpty test false, not true. Example: user id
        // "u1", isFirstOrder true, isSecondOrder true, activeForUserFirstOrder false. The first
        // test fails on !isFirstOrder and the second on the flag. The third fails because every
        // operand is false. That leaves the second-order prices in the final branch.
        if ((adapter.getUserId()?.isEmpty() == true || !adapter.isFirstOrder()) &&
            (astrologerData.activeForUserFirstOrder == false)
        ) {
            adapter.applyDiscountAndPrices(
                astrologerData,
                binding,
                PriceSpannableSetter(chatPriceRef, callPriceRef)
            )
        } else if ((adapter.getUserId()?.isEmpty() == true || adapter.isFirstOrder()) &&
            (astrologerData.activeForUserFirstOrder == true)
        ) {
            // First-order offer case: each price is built against the adapter's payment symbol
            // value.
            val context = adapter.context
            val paymentSymbol: String = adapter.paymentSymbol
            chatPriceRef.element = AppUtils.buildPriceSpannable(
                astrologerData.price,
                adapter.getPaymentSymbolValue(),
                paymentSymbol,
                context
            )
            callPriceRef.element = AppUtils.buildPriceSpannable(
                astrologerData.callPrice,
                adapter.getPaymentSymbolValue(),
                paymentSymbol,
                context
            )
        } else if (adapter.getUserId()?.isEmpty() == true || !adapter.isFirstOrder() || !adapter.isSecondOrder()) {
            val context = adapter.context
            val paymentSymbol: String = adapter.paymentSymbol
            // On discount, both old and new prices are built and the percent tag is shown. toInt()
            // truncates, so 25.7 displays as "25" followed by the off text.
            if (astrologerData.onDiscount == true) {
                chatPriceRef.element = AppUtils.buildCoinsSpannable(
                    astrologerData.beforeDiscountChatPrice,
                    astrologerData.price,
                    paymentSymbol,
                    context
                )
                callPriceRef.element = AppUtils.buildCoinsSpannable(
                    astrologerData.beforeDiscountCallPrice,
                    astrologerData.callPrice,
                    paymentSymbol,
                    context
                )
                binding.discountTagMtv.text =
                    "${astrologerData.discountPercent?.toInt()}${context.getString(R.string.off_text)}"
                binding.discountTagIv.visible()
                binding.discountTagMtv.visible()
            } else {
                chatPriceRef.element =
                    AppUtils.buildCoinsLabel(astrologerData.price, paymentSymbol, context)
                callPriceRef.element =
                    AppUtils.buildCoinsLabel(astrologerData.callPrice, paymentSymbol, context)
            }
        } else {
            // Remaining case: the chat and call prices are built against the adapter's
            // second-order amounts.
            val context = adapter.context
            val paymentSymbol: String = adapter.paymentSymbol
            chatPriceRef.element = AppUtils.buildPriceSpannable(
                astrologerData.price,
                adapter.getSecondOrderPriceChat(),
                paymentSymbol,
                context
            )
            callPriceRef.element = AppUtils.buildPriceSpannable(
                astrologerData.callPrice,
                adapter.getSecondOrderPriceCall(),
                paymentSymbol,
                context
            )
        }
        binding.itemRecommendedChatTv.text = chatPriceRef.element
        // currentStatus true takes the online path: the wait time and watch icon are hidden, and
        // for non-₹ symbols the join-queue view is gone.
        if (astrologerData.currentStatus == true) {
            if (adapter.paymentSymbol != "₹") {
                binding.itemRecommendedJoinQueueTv.gone()
            }
            adapter.applyGreenBackground(astrologerData.chat, binding.onlineCv)
            binding.itemRecommendedWaitTimeTv.invisible()
            binding.watchIv.invisible()
        } else {
            // Both calls style the same onlineCv, so for ₹ the chat-based call runs last and its
            // result is what remains.
            if (adapter.paymentSymbol == "₹") {
                adapter.applyRedOrGreenBackground(astrologerData.call, binding.onlineCv)
            }
            adapter.applyRedOrGreenBackground(astrologerData.chat, binding.onlineCv)
            val context = adapter.context
            val waitTimeTv = binding.itemRecommendedWaitTimeTv
            // busyTime holds whole seconds as text. parseInt throws NumberFormatException on a
            // non-numeric value. Examples: "3725" gives 1 hour → "1 hrs", "125" gives 2 minutes,
            // "60" gives 1 min, "45" gives seconds, and "0" hides the view.
            val busyTime: CharSequence = astrologerData.busyTime ?: ""
            if (busyTime.length > 0) {
                val totalSeconds: Int = Integer.parseInt(busyTime.toString())
                val hours = totalSeconds / 3600
                val remainder = totalSeconds % 3600
                val minutes = remainder / 60
                val seconds = remainder % 60
                // Minutes and seconds are dropped once there is at least one hour, so "7199" still
                // shows "1 hrs".
                val waitTimeLabel = if (hours >= 1) {
                    waitTimeTv.visible()
                    "$hours ${context.getString(R.string.hrs_text)}"
                } else {
                    waitTimeTv.visible()
                    if (minutes > 1) {
                        " $minutes ${context.getString(R.string.mins_text)}"
                    } else if (minutes == 1) {
                        " $minutes ${context.getString(R.string.min_text)}"
                    } else if (seconds > 0) {
                        waitTimeTv.visible()
                        "$seconds ${context.getString(R.string.secs_text)}"
                    } else {
                        waitTimeTv.invisible()
                        ""
                    }
                }
                // Set even when the label is empty and the view was just hidden.
                val string = context.getString(R.string.wait_time_text_single_home)
                waitTimeTv.text = String.format(string, waitTimeLabel)
            } else {
                waitTimeTv.invisible()
            }
        }
        // The listener is replaced on each bind, so a click always reports the data of the latest
        // bind.
        itemView.setOnClickListener { onItemClick(this, astrologerData) }
    }

    companion object {
        @JvmStatic
        fun onItemClick(
            holder: RecommendedViewHolder,
            astrologerData: AstrologerData
        ) {
            // absoluteAdapterPosition is RecyclerView.NO_POSITION (-1) while the holder is
            // detached or its item is removed; such clicks are dropped.
            if (holder.absoluteAdapterPosition >= 0) {
                holder.recommendedItemClick.invoke(
                    holder.absoluteAdapterPosition,
                    astrologerData,
                    ContactMode.CHAT
                )
            }
        }
    }

    init {
        // Runs after the property declarations, and it must finish before bind is called.
        this.binding = binding
    }
}
