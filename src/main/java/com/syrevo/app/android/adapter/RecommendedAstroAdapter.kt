/*
 * Shows a scrolling list of astrologer cards, with an optional loading or error row at the end.
 * Each card's price text comes from one of three sources: first-order offer values in shared
 * preferences, second-order offer values in shared preferences, or the astrologer's own discount
 * fields through bindPricing. Three fixed positions carry extras: position 4 a banner whose
 * countdown updateTimer drives through testHolder, position 9 a nested video carousel fed by
 * setVideosList, and position 14 a testimonial carousel. The isLoadingAdded flag turns the last
 * row into a loading row, so addLoadingItem must come before removeLoadingItem.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.loadImageUrl
import com.library.extensions.visible
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemRecommendedAstroBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.fragments.HomeFragment
import com.syrevo.app.android.fragments.HomeFragmentIntStringAction
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.TestimonialModel
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.ViewUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * astrologersList is the caller's own ArrayList and is changed in place when the placeholder row
 * is added or removed. paymentSymbol prefixes every price and also decides whether call buttons
 * can show at all. recommendedItemClick is handed to every item holder.
 */
class RecommendedAstroAdapter(
    val context: Context,
    mCallback: HomeFragment,
    private val astrologersList: ArrayList<AstrologerData>,
    private val paymentSymbol: String,
    private val recommendedItemClick: HomeFragmentIntStringAction
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the fragment that was passed in, seen only through its LoadListener type.
     */
    val mCallback: LoadListener = mCallback

    /**
     * Read when the loading row is bound: true shows the error layout, false shows the progress
     * bar. finishPageLoad resets it to false.
     */
    private var retryPageLoad = false
    /**
     * Set whenever position 4 is bound. updateTimer works only on this holder, so before the
     * banner has been bound its calls do nothing.
     */
    var testHolder: RecommendedAstroViewHolder? = null
        private set

    var hms = ""

    /**
     * Milliseconds computed by updateTimer and handed to the CountdownTickTimer it starts.
     */
    private var millis = 0L
    /**
     * Remembers the last flag passed to updateTimer.
     */
    private var timerStart = false


    /**
     * Sets the flag before notifying, so getItemViewType already reports LOADING when RecyclerView
     * binds the new row. For example, with 10 astrologers the list grows to 11 and position 10
     * becomes the loading row, holding an empty AstrologerData.
     */
    fun addLoadingItem() {
        isLoadingAdded = true
        astrologersList.add(AstrologerData())
        notifyItemInserted(astrologersList.size - 1)
    }

    /**
     * View type ids returned by getItemViewType and switched on by onCreateViewHolder and
     * onBindViewHolder.
     */
    private val LOADING = 1
    private val ITEM = 0
    /**
     * True only between addLoadingItem and removeLoadingItem. While true, the last list entry is
     * the placeholder, not a real astrologer.
     */
    private var isLoadingAdded = false


    /**
     * Text for the loading row's error state. When it is empty, the error_msg_unknown string is
     * shown instead.
     */
    private var errorMsg = ""

    /**
     * Backing list for the carousel at position 9. The carousel is only built when this list is
     * not empty.
     */
    val videosList: ArrayList<YoutubeVideoModel> = ArrayList()

    /**
     * Read at position 4 for the banner image URL.
     */
    private val remoteConf = FirebaseRemoteConfig.getInstance()

    /**
     * Copies into the same list instance rather than replacing it, so any RecommendedVideoAdapter
     * already holding videosList sees the new items. No notify is sent, so the row at position 9
     * shows the change only when it is next bound.
     */
    fun setVideosList(list: ArrayList<YoutubeVideoModel>) {
        videosList.clear()
        videosList.addAll(list)
    }

    /**
     * The count includes the placeholder row while one is added.
     */
    override fun getItemCount(): Int {
        return astrologersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position, and only while the flag is set, is a loading row. With 11
        // entries and the flag on, position 10 is LOADING and positions 0 to 9 are ITEM.
        return if (position == astrologersList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * A true value gives the price view a green rounded background and shows it along with its
     * optional companion view. False or null hides both. Video buttons pass null because they have
     * no join-queue view.
     */
    fun showGreenTag(b: Boolean?, view: TextView, secondView: TextView?) {
        if (b == true) {
            view.background = ContextCompat.getDrawable(context, R.drawable.background_green_three_rounded)
            view.visible()
            secondView?.visible()
        } else {
            view.gone()
            secondView?.gone()
        }
    }

    /**
     * Same as showGreenTag but with the red rounded background. It is used when the astrologer is
     * not currently online.
     */
    fun showRedTag(b: Boolean?, view: TextView, secondView: TextView?) {
        if (b == true) {
            view.background = ContextCompat.getDrawable(context, R.drawable.background_red_three_rounded)
            view.visible()
            secondView?.visible()
        } else {
            view.gone()
            secondView?.gone()
        }
    }

    /**
     * Removes whatever is last in the list, so it must only follow addLoadingItem. On an empty
     * list the position is -1 and the index lookup throws.
     */
    fun removeLoadingItem() {
        isLoadingAdded = false
        val position = astrologersList.size - 1
        val item = astrologersList[position]
        astrologersList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Picks one of three layouts. First, a timed discount that is still running, with an end label
     * and an optional struck rate. Second, a flat discount showing the before-discount prices.
     * Third, plain prices through bindPlainPrices. Each price starts as paymentSymbol plus
     * AppUtils.formatWholeNumber of the matching field.
     */
    fun bindPricing(holder: RecommendedAstroViewHolder, data: AstrologerData) {

        val chatPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.price)
        val callPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.callPrice)
        val videoCallPrice =
            paymentSymbol + AppUtils.formatWholeNumber(data.videoCallPrice)

        if (data.discountRateActive == true) {
            var timeText = "0"
            // Milliseconds from now until discountRateEndTime. Zero or a negative value means the
            // offer has ended, and the plain-price branch is used.
            val timeDifference = DateFormatter.getDateDiffInMilli(
                data.discountRateEndTime.toString(),
                DateFormatter.getCurrentDateTime()
            )

            if (timeDifference > 0) {
                // Uses the largest whole unit that is above zero. For example, 90,000,000 ms gives
                // toDays 1, so "01" plus days_text. 5,400,000 ms gives 0 days and 1 hour, so "01"
                // plus hours_text. 59,000 ms is under a minute in every unit, so the text stays
                // "0".
                timeText = if (TimeUnit.MILLISECONDS.toDays(timeDifference) > 0) {
                    val days = TimeUnit.MILLISECONDS.toDays(timeDifference)
                    String.format(Locale.US, "%02d", days) + " " + context.getString(R.string.days_text)
                } else if (TimeUnit.MILLISECONDS.toHours(timeDifference) > 0) {
                    val hours = TimeUnit.MILLISECONDS.toHours(timeDifference)
                    String.format(Locale.US, "%02d", hours) + " " + context.getString(R.string.hours_text)
                } else if (TimeUnit.MILLISECONDS.toMinutes(timeDifference) > 0) {
                    val min = TimeUnit.MILLISECONDS.toMinutes(timeDifference)
                    String.format(Locale.US, "%02d", min) + " " + context.getString(R.string.mins_text)
                } else {
                    "0"
                }

                val endsIn = String.format(context.getString(R.string.ends_in), timeText)
                val spanText: Spannable = SpannableString(endsIn)
                // For language ids hi and mr, red covers the first timeText.length characters of
                // the formatted text. Every other language gets red from offset 8 to the end,
                // which needs the formatted text to be at least 8 characters long.
                val langCode = SharedPreferenceUtil(context).getString("language_id", "")
                if (langCode == "hi" || langCode == "mr") {
                    spanText.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)),
                        0,
                        timeText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    spanText.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 8, endsIn.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.tvEndsIn.text = spanText
                holder.tvEndsIn.visible()

                // Each price becomes "price rate" followed by coins_n_min_text. For example,
                // chatPrice "₹20" with rate "30" gives "₹20 30…". The 0.6 size span runs from 3 to
                // the end, and the strikethrough runs from 3 to 3+2+1=6, covering " 30".
                if (data.discountRate != null) {
                    val discountRate = AppUtils.formatWholeNumber(data.discountRate)
                    val discountChatPrice = "$chatPrice $discountRate" + context.getString(R.string.coins_n_min_text)
                    val spannableChat: Spannable = SpannableString(discountChatPrice)
                    spannableChat.setSpan(
                        RelativeSizeSpan(0.6f),
                        chatPrice.length,
                        discountChatPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableChat.setSpan(
                        StrikethroughSpan(),
                        chatPrice.length,
                        chatPrice.length + discountRate.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.tvChatNow.text = spannableChat


                    // The call and video texts repeat the chat pattern, each measured from the
                    // length of its own base price.
                    val discountCallPrice = "$callPrice $discountRate" + context.getString(R.string.coins_n_min_text)
                    val spannableCall: Spannable = SpannableString(discountCallPrice)
                    spannableCall.setSpan(
                        RelativeSizeSpan(0.6f),
                        callPrice.length,
                        discountCallPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableCall.setSpan(
                        StrikethroughSpan(),
                        callPrice.length,
                        callPrice.length + discountRate.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.tvCallNow.text = spannableCall

                    val discountVideoPrice = "$videoCallPrice $discountRate" + context.getString(R.string.coins_n_min_text)
                    val spannableVideo: Spannable = SpannableString(discountVideoPrice)
                    spannableVideo.setSpan(
                        RelativeSizeSpan(0.6f),
                        videoCallPrice.length,
                        discountVideoPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableVideo.setSpan(
                        StrikethroughSpan(),
                        videoCallPrice.length,
                        videoCallPrice.length + discountRate.length + 1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.tvVideoNow.text = spannableVideo
                } else {
                    // Without discountRate, the base prices are shown bare, with no unit suffix
                    // and no spans.
                    holder.tvChatNow.text = chatPrice
                    holder.tvCallNow.text = callPrice
                    holder.tvVideoNow.text = videoCallPrice
                }

                // Shows "(percent off)" in dark red and reveals the discount group. When there is
                // no percentage, the whole group is hidden.
                if (data.discountRatePercentage != null) {
                    holder.tvDiscount.text = "(" + AppUtils.formatWholeNumber(data.discountRatePercentage) +
                            context.getString(R.string.off_text) + ")"
                    holder.tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.darkRedColor))
                    holder.grDiscount.visible()
                } else {
                    holder.grDiscount.gone()
                }
            } else {
                // The offer has ended, so prices fall back to plain and bindPlainPrices hides the
                // end label.
                bindPlainPrices(holder, chatPrice, callPrice, videoCallPrice)
            }
        } else if (data.onDiscount == true) {
            // The before-discount value is added by string concatenation, and the strike end uses
            // its toString length plus one for the space. For example, "₹15" and 25 give "₹15 25…"
            // with strikethrough from 3 to 6.
            val discountChatPrice = "$chatPrice " + data.beforeDiscountChatPrice + context.getString(R.string.coins_n_min_text)
            val spannableChat: Spannable = SpannableString(discountChatPrice)
            spannableChat.setSpan(
                RelativeSizeSpan(0.6f),
                chatPrice.length,
                discountChatPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableChat.setSpan(
                StrikethroughSpan(),
                chatPrice.length,
                chatPrice.length + data.beforeDiscountChatPrice.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvChatNow.text = spannableChat


            val discountCallPrice = "$callPrice " + data.beforeDiscountCallPrice + context.getString(R.string.coins_n_min_text)
            val spannableCall: Spannable = SpannableString(discountCallPrice)
            spannableCall.setSpan(
                RelativeSizeSpan(0.6f),
                callPrice.length,
                discountCallPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableCall.setSpan(
                StrikethroughSpan(),
                callPrice.length,
                callPrice.length + data.beforeDiscountCallPrice.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvCallNow.text = spannableCall

            val discountVideoCallPrice = "$videoCallPrice " + data.beforeDiscountVideoCallPrice + context.getString(R.string.coins_n_min_text)
            val spannableVideoCallPrice: Spannable = SpannableString(discountVideoCallPrice)
            spannableVideoCallPrice.setSpan(
                RelativeSizeSpan(0.6f),
                videoCallPrice.length,
                discountVideoCallPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableVideoCallPrice.setSpan(
                StrikethroughSpan(),
                videoCallPrice.length,
                videoCallPrice.length + data.beforeDiscountVideoCallPrice.toString().length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvVideoNow.text = spannableVideoCallPrice

            if (data.discountPercent != null) {
                // discountPercent is added as-is, without AppUtils.formatWholeNumber, unlike
                // discountRatePercentage above.
                holder.tvDiscount.text = "(" + data.discountPercent + context.getString(R.string.off_text) + ")"
                holder.tvDiscount.setTextColor(ContextCompat.getColor(context, R.color.darkRedColor))
                holder.grDiscount.visible()
            } else {
                holder.grDiscount.gone()
            }
        } else {
            bindPlainPrices(holder, chatPrice, callPrice, videoCallPrice)
        }

        // Every bindPricing call clears the new-user label. Only the first-order path in
        // onBindViewHolder shows it, and it does so only on the branch that skips bindPricing.
        holder.tvNewUser.isSelected = false
        holder.tvNewUser.gone()
    }

    /**
     * With true, the banner's title switches to spin_avail, the description and action are made
     * invisible (keeping their space), and the timer is shown and restarted. With false, the timer
     * is cancelled and the banner views are restored. A null s with true makes
     * SimpleDateFormat.parse throw.
     */
    fun updateTimer(s: String?, timerStart: Boolean) {
        this.timerStart = timerStart
        if (timerStart) {
            testHolder?.tvDescBanner?.invisible()
            testHolder?.tvTitleBanner?.visible()
            testHolder?.tvTitleBanner?.text = context.getString(R.string.spin_avail)
            testHolder?.tvAction?.invisible()
            testHolder?.tvTimer?.visible()
            // None of the three formatters is given a locale or time zone here, so each starts
            // with the device defaults.
            val inputFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val outputFormat1: DateFormat = SimpleDateFormat("yyyy-MM-dd")
            val currTime1: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val calendar1 = Calendar.getInstance()
            // This parse runs before the UTC zone is set, so s is read as device-local time, then
            // moved forward one calendar day.
            calendar1.time = inputFormat1.parse(s) as Date
            calendar1.add(Calendar.DAY_OF_MONTH, 1)
            // Setting UTC only at this point is what lets the same formatter read s as local above
            // and as UTC below.
            inputFormat1.timeZone = TimeZone.getTimeZone("UTC")
            // Formatting and then parsing with the date-only pattern cuts the next-day time back
            // to local midnight. start1 is that midnight written as UTC wall-clock time.
            val dateText1 = outputFormat1.format(calendar1.time)
            val date1 = outputFormat1.parse(dateText1) as Date
            val start1 = inputFormat1.format(date1)
            // Here s is read as UTC and then written in the device zone as end1. millis is
            // whatever DateFormatter.getDateDiffInMilliUTC returns for start1 and end1.
            val dateText2 = inputFormat1.parse(s) as Date
            val end1 = currTime1.format(dateText2)
            millis = DateFormatter.getDateDiffInMilliUTC(start1, end1)
            if (timerStart) {
                testHolder?.run {
                    // Cancels first so only one CountdownTickTimer is attached to the holder. When
                    // no time is left, it shows zeros instead of starting a timer.
                    cancelTimer(this)
                    if (millis > 0) {
                        countDownTimer = CountdownTickTimer(millis, this@RecommendedAstroAdapter, this).start()
                    } else {
                        this.tvTimer.text = "00:00:00"
                        cancelTimer(this)
                    }
                }
            }
        } else {
            // Each view is reached with a safe call, so before position 4 has been bound this
            // branch changes nothing.
            testHolder?.let { cancelTimer(it) }
            testHolder?.tvDescBanner?.visible()
            testHolder?.tvTitleBanner?.visible()
            testHolder?.tvAction?.visible()
            testHolder?.tvTimer?.gone()
        }
    }

    /**
     * Hides the end label. Each price gets coins_n_min_text shrunk to 0.6 size from the end of the
     * number. For example, "₹20" plus the suffix gets the span from 3 to the end.
     */
    fun bindPlainPrices(holder: RecommendedAstroViewHolder, chatPrice: String, callPrice: String, videoCallPrice: String) {
        holder.tvEndsIn.gone()
        val chatPrice1 = chatPrice + context.getString(R.string.coins_n_min_text)
        val spannableChat: Spannable = SpannableString(chatPrice1)
        spannableChat.setSpan(
            RelativeSizeSpan(0.6f),
            chatPrice.length,
            chatPrice1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.tvChatNow.text = spannableChat

        val callPrice1 = callPrice + context.getString(R.string.coins_n_min_text)
        val spannableCall: Spannable = SpannableString(callPrice1)
        spannableCall.setSpan(
            RelativeSizeSpan(0.6f),
            callPrice.length,
            callPrice1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.tvCallNow.text = spannableCall

        val videoCallPrice1 = videoCallPrice + context.getString(R.string.coins_n_min_text)
        val spannableVideoCall: Spannable = SpannableString(videoCallPrice1)
        spannableVideoCall.setSpan(
            RelativeSizeSpan(0.6f),
            videoCallPrice.length,
            videoCallPrice1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.tvVideoNow.text = spannableVideoCall
    }

    /**
     * Item rows are filled in this order: profile, tag, name, experience, rating, languages and
     * skills, then prices, then availability colours, then the fixed-position extras, then a
     * profile background chosen by position. Loading rows show either the progress bar or the
     * error state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        if (viewType == ITEM) {
            val recommendedHolder = holder as RecommendedAstroViewHolder
            val data = astrologersList[position]
            // A null image URL is passed as an empty string.
            recommendedHolder.ivAstroProfile.loadImageUrl(data.imageUrl ?: "", null, 0.9f, context)
            val astrologerTag = data.astrologerTag
            // A non-empty tag shows the tag text. The strip is tinted with
            // AppUtils.getCategoryColor using SRC_IN, which keeps the strip's shape and replaces
            // its colour. Otherwise both views are hidden, so recycled holders do not keep an old
            // tag.
            if (astrologerTag != null && astrologerTag.isNotEmpty()) {
                recommendedHolder.tvAstroTag.text = data.astrologerTag
                val color = AppUtils.getCategoryColor(context, data.astrologerTag ?: "")
                recommendedHolder.ivAstroTagStripR.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                recommendedHolder.tvAstroTag.visible()
                recommendedHolder.ivAstroTagStripR.visible()
            } else {
                recommendedHolder.tvAstroTag.gone()
                recommendedHolder.ivAstroTagStripR.gone()
            }
            // Uppercases only the first character, using the default locale. A null name shows as
            // empty text.
            recommendedHolder.tvAstroName.text =
                data.firstName?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
                    ?: ""
            // A null experience shows as 0.
            recommendedHolder.tvExp.text =
                context.getString(R.string.exp) + " " + (data.experience ?: 0) + " " + context.getString(
                    R.string.yrs
                )
            // A null or zero rating hides the rating view. Any other value is shown with one
            // decimal place.
            if ((data.aggregateRating ?: 0.0) == 0.0) {
                recommendedHolder.tvRating.gone()
            } else {
                recommendedHolder.tvRating.text =
                    AppUtils.formatOneDecimal(data.aggregateRating ?: 0.0)
                recommendedHolder.tvRating.visible()
            }
            // Joined with ", ". A null list sets null text, which a TextView shows as empty.
            recommendedHolder.tvLanguage.text = data.language?.joinToString(", ")
            recommendedHolder.tvSkills.text = data.specialities?.joinToString(", ")
            val prefs = SharedPreferenceUtil(context)
            val uid = prefs.getString("user_id", "")
            val firstOrder = prefs.getBoolean(
                "first_order", false
            )
            val secondOrder = SharedPreferenceUtil(context).getBoolean(
                "second_order", false
            )
            // This branch is taken when there is no saved user id or the first_order flag is set,
            // and it is checked before second_order, so it wins when both flags are true. When
            // neither applies, pricing comes from bindPricing.
            if (uid.isNullOrEmpty() || firstOrder == true) {/*show first order price for not logged in users or on the first order*/
                var firstOrderPriceChat = SharedPreferenceUtil(context).getInt(
                    "first_order_price_chat", 0
                )
                var firstOrderPriceCall = SharedPreferenceUtil(context).getInt(
                    "first_order_price_call", 0
                )
                var firstOrderPriceVideoCall = SharedPreferenceUtil(context).getInt(
                    "first_order_price_video_call", 0
                )
                var firstOrderSalePrice = SharedPreferenceUtil(context).getInt(
                    "first_order_special_price", 0
                )
                // All three first-order prices must be non-zero. Past this check, their values are
                // not used: every channel shows first_order_special_price.
                if (firstOrderPriceChat != 0 && firstOrderPriceCall != 0 && firstOrderPriceVideoCall != 0) {
                    val originalPriceChat = AppUtils.formatWholeNumber(data.price)
                    // For example, "₹" with a sale price of 1 gives "₹1", and an original of "20"
                    // gives "₹1 20" plus the suffix. Size 0.6 applies from 2 to the end, and the
                    // strikethrough runs from 3 to 2+5+2=9. That covers the original price plus
                    // four suffix characters, so coins_n_min_text must be at least four characters
                    // long.
                    val updatedPriceChat = "$paymentSymbol$firstOrderSalePrice"
                    val finalDescChat = "$updatedPriceChat $originalPriceChat" + context.getString(R.string.coins_n_min_text)

                    val spannableString = SpannableString(finalDescChat)
                    spannableString.setSpan(
                        RelativeSizeSpan(0.6f),
                        updatedPriceChat.length,
                        finalDescChat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        updatedPriceChat.length + 1,
                        updatedPriceChat.length + 5 + originalPriceChat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvChatNow.text = spannableString


                    val originalPriceCall = AppUtils.formatWholeNumber(data.callPrice)
                    val updatedPriceCall = "$paymentSymbol$firstOrderSalePrice"
                    val finalDescCall = "$updatedPriceCall $originalPriceCall" + context.getString(R.string.coins_n_min_text)

                    val spannableCall = SpannableString(finalDescCall)
                    spannableCall.setSpan(
                        RelativeSizeSpan(0.6f),
                        updatedPriceCall.length,
                        finalDescCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableCall.setSpan(
                        StrikethroughSpan(),
                        updatedPriceCall.length + 1,
                        updatedPriceCall.length + 5 + originalPriceCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvCallNow.text = spannableCall


                    val originalPriceVideoCall = AppUtils.formatWholeNumber(data.videoCallPrice)
                    val updatedPriceVideoCall = "$paymentSymbol$firstOrderSalePrice"
                    val finalDescVideoCall = "$updatedPriceVideoCall $originalPriceVideoCall" + context.getString(R.string.coins_n_min_text)

                    val spannableVideoCall = SpannableString(finalDescVideoCall)
                    spannableVideoCall.setSpan(
                        RelativeSizeSpan(0.6f),
                        updatedPriceVideoCall.length,
                        finalDescVideoCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableVideoCall.setSpan(
                        StrikethroughSpan(),
                        updatedPriceVideoCall.length + 1,
                        updatedPriceVideoCall.length + 5 + originalPriceVideoCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvVideoNow.text = spannableVideoCall


                    // The selected state is set here and cleared again by bindPricing whenever the
                    // fallback runs.
                    recommendedHolder.tvNewUser.isSelected = true
                    // Fills new_user_only_text2 with first_order_max_minute, or 0 when it is not
                    // saved.
                    val newUserText = String.format(
                        context.getString(
                            R.string.new_user_only_text2,
                        ), SharedPreferenceUtil(context).getInt("first_order_max_minute", 0)
                    )
                    // When the astrologer takes part in the offer, the same spans are applied
                    // again and the new-user label is shown. Otherwise bindPricing overwrites all
                    // three prices and hides the label.
                    if (data.activeForUserFirstOrder == true) {
                        recommendedHolder.tvChatNow.text = spannableString
                        recommendedHolder.tvCallNow.text = spannableCall
                        recommendedHolder.tvVideoNow.text = spannableVideoCall

                        recommendedHolder.tvNewUser.text = newUserText
                        recommendedHolder.tvNewUser.visible()
                    } else {
                        bindPricing(recommendedHolder, data)
                    }
                } else {
                    bindPricing(recommendedHolder, data)
                }
            } else if (secondOrder == true) {
                recommendedHolder.tvNewUser.isSelected = false
                recommendedHolder.tvNewUser.gone()

                val secondOrderPriceChat = SharedPreferenceUtil(context).getInt(
                    "second_order_price_chat", 0
                )
                val secondOrderPriceCall = SharedPreferenceUtil(context).getInt(
                    "second_order_price_call", 0
                )
                val secondOrderPriceVideoCall = SharedPreferenceUtil(context).getInt(
                    "second_order_price_video_call", 0
                )
                // All three saved prices must be non-zero, or the card falls back to bindPricing.
                if (secondOrderPriceChat != 0 && secondOrderPriceCall != 0 && secondOrderPriceVideoCall != 0) {
                    val originalPriceChat = AppUtils.formatWholeNumber(data.price)
                    val updatedPriceChat = "$paymentSymbol$secondOrderPriceChat"
                    val finalDescChat = "$updatedPriceChat $originalPriceChat" + context.getString(R.string.coins_n_min_text)

                    val spannableString = SpannableString(finalDescChat)
                    spannableString.setSpan(
                        RelativeSizeSpan(0.7f),
                        updatedPriceChat.length,
                        finalDescChat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        updatedPriceChat.length + 1,
                        updatedPriceChat.length + 5 + originalPriceChat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvChatNow.text = spannableString


                    val originalPriceCall = AppUtils.formatWholeNumber(data.callPrice)
                    val updatedPriceCall = "$paymentSymbol$secondOrderPriceCall"
                    val finalDescCall =
                        "$updatedPriceCall $originalPriceCall" + context.getString(R.string.coins_n_min_text)

                    val spannableCall = SpannableString(finalDescCall)
                    spannableCall.setSpan(
                        RelativeSizeSpan(0.7f),
                        updatedPriceCall.length,
                        finalDescCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableCall.setSpan(
                        StrikethroughSpan(),
                        updatedPriceCall.length + 1,
                        updatedPriceCall.length + 5 + originalPriceCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvCallNow.text = spannableCall


                    val originalPriceVideoCall = AppUtils.formatWholeNumber(data.videoCallPrice)
                    val updatedPriceVideoCall = "$paymentSymbol$secondOrderPriceVideoCall"
                    val finalDescVideoCall =
                        "$updatedPriceVideoCall $originalPriceVideoCall" + context.getString(R.string.coins_n_min_text)

                    val spannableVideoCall = SpannableString(finalDescVideoCall)
                    spannableVideoCall.setSpan(
                        RelativeSizeSpan(0.7f),
                        updatedPriceVideoCall.length,
                        finalDescVideoCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannableVideoCall.setSpan(
                        StrikethroughSpan(),
                        updatedPriceVideoCall.length + 1,
                        updatedPriceVideoCall.length + 5 + originalPriceVideoCall.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    recommendedHolder.tvVideoNow.text = spannableVideoCall


                    // The activeForUserFirstOrder flag also decides whether second-order prices
                    // stay on the card or are replaced by bindPricing.
                    if (data.activeForUserFirstOrder == true) {
                        recommendedHolder.tvChatNow.text = spannableString
                        recommendedHolder.tvCallNow.text = spannableCall
                        recommendedHolder.tvVideoNow.text = spannableVideoCall
                    } else {
                        bindPricing(recommendedHolder, data)
                    }
                } else {
                    bindPricing(recommendedHolder, data)
                }

            } else {
                bindPricing(recommendedHolder, data)
            }

            // These tag calls run after pricing and change the background and visibility of the
            // price views themselves. Call buttons appear only when paymentSymbol is the rupee
            // sign; for any other symbol, call and its join-queue view are hidden whatever
            // data.call says. Offline cards also get a wait time from busyTime, with null passed
            // as empty.
            if (data.currentStatus == true) {
                if (paymentSymbol == "₹") {
                    showGreenTag(data.call, recommendedHolder.tvCallNow, recommendedHolder.tvCallJoinQueue)
                } else {
                    recommendedHolder.tvCallNow.gone()
                    recommendedHolder.tvCallJoinQueue.gone()

                }
                showGreenTag(data.chat, recommendedHolder.tvChatNow, recommendedHolder.tvChatJoinQueue)
                showGreenTag(data.videoCall, recommendedHolder.tvVideoNow, null)
                recommendedHolder.tvWaitTime.gone()
            } else {
                if (paymentSymbol == "₹") {
                    showRedTag(data.call, recommendedHolder.tvCallNow, recommendedHolder.tvCallJoinQueue)
                } else {
                    recommendedHolder.tvCallNow.gone()
                    recommendedHolder.tvCallJoinQueue.gone()
                }
                showRedTag(data.chat, recommendedHolder.tvChatNow, recommendedHolder.tvChatJoinQueue)
                showRedTag(data.videoCall, recommendedHolder.tvVideoNow, null)
                AppUtils.showWaitTime(context, recommendedHolder.tvWaitTime, data.busyTime ?: "")
            }


            // banner view
            if (position == 4) {
                // The banner image URL comes from the remote config key. Recording testHolder here
                // is what lets later updateTimer calls reach this card.
                val spinWheelString = remoteConf["banner_spinWheel_recommended_list"].asString()
                recommendedHolder.tvTitleBanner.text = context.getString(R.string.spin_win)
                recommendedHolder.tvDescBanner.text = context.getString(R.string.get_rewards)
                recommendedHolder.tvAction.text = context.getString(R.string.play_now)
                ViewUtils.loadImage(recommendedHolder.ivListBanner, spinWheelString, context)
                recommendedHolder.ivListBanner.visible()
                recommendedHolder.clListBanner.visible()
                testHolder = recommendedHolder
            } else {
                // Every other position hides the banner, so a recycled holder does not keep
                // showing it.
                recommendedHolder.ivListBanner.gone()
                recommendedHolder.clListBanner.gone()
            }

            // video show part
            if (position == 9 && videosList.size > 0) {
                val videoAdapter = RecommendedVideoAdapter(
                    context,
                    videosList,
                    YoutubeVideoClickListener(this)
                )
                recommendedHolder.rvRecommendedVideo.adapter = videoAdapter
                recommendedHolder.rvRecommendedVideo.isNestedScrollingEnabled = false
                recommendedHolder.clRecommendedVideo.visible()
                recommendedHolder.clRecommendedVideo.setOnClickListener {}
            } else {
                recommendedHolder.rvRecommendedVideo.adapter = null
                recommendedHolder.clRecommendedVideo.gone()
            }

            // user testimonial part
            if (position == 14) {
                // Six fixed testimonials are rebuilt on every bind of position 14. Each name and
                // place label is paired with a string resource, and the same list is given to
                // TestimonialPopupClick.
                val testimonialList: ArrayList<TestimonialModel> = ArrayList()
                testimonialList.add(TestimonialModel("Karan Mehta, Delhi", context.getString(R.string.first_testimonial)))
                testimonialList.add(TestimonialModel("Priya Nair, Pune", context.getString(R.string.second_testimonial)))
                testimonialList.add(TestimonialModel("Vikram Joshi, Bihar", context.getString(R.string.third_testimonial)))
                testimonialList.add(TestimonialModel("Neha Kapoor, Rajasthan", context.getString(R.string.fourth_tesimonial)))
                testimonialList.add(TestimonialModel("Arjun Desai, Maharashtra", context.getString(R.string.fifth_testimonial)))
                testimonialList.add(TestimonialModel("Suresh Patil, Odisha", context.getString(R.string.sixth_testimonial)))

                recommendedHolder.rvTestimonial.adapter =
                    TestimonialAdapter(context, testimonialList, TestimonialPopupClick(this, testimonialList))
                recommendedHolder.rvTestimonial.isNestedScrollingEnabled = false
                recommendedHolder.clTestimonial.visible()
                recommendedHolder.clTestimonial.setOnClickListener {}

            } else {
                recommendedHolder.rvTestimonial.adapter = null
                recommendedHolder.clTestimonial.gone()
            }

            // Cycles through four backgrounds. For example, position 6 gives 6 % 4 = 2, so
            // background_astro_profile_three.
            when (position % 4) {
                0 -> recommendedHolder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one)

                1 -> recommendedHolder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two)

                2 -> recommendedHolder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three)

                3 -> recommendedHolder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four)
            }
        } else if (viewType == LOADING) {
            val loadingVH = holder as LoadMoreErrorViewHolder
            // The error text falls back to error_msg_unknown whenever errorMsg is empty.
            if (retryPageLoad) {
                loadingVH.progressBar.gone()
                loadingVH.errorLayout.visible()
                loadingVH.errorTxt.text = if (errorMsg.isNotEmpty()) errorMsg else context.getString(R.string.error_msg_unknown)
            } else {
                loadingVH.progressBar.visible()
                loadingVH.errorLayout.gone()
            }
        }

    }

    /**
     * Item rows get the click action passed into the constructor, and loading rows get this
     * adapter. Any other view type makes the !! throw, but getItemViewType only returns ITEM or
     * LOADING.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM -> {
                val binding: ItemRecommendedAstroBinding =
                    ItemRecommendedAstroBinding.inflate(inflater, parent, false)
                RecommendedAstroViewHolder(binding, recommendedItemClick)
            }
            LOADING -> {
                val binding: LoadMoreBinding =
                    LoadMoreBinding.inflate(inflater, parent)
                LoadMoreErrorViewHolder(this, binding)
            }
            else -> null
        }!!
    }

    /**
     * Cancels the countdown when a card is recycled, so the timer stops ticking into a holder that
     * will be reused for another row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is RecommendedAstroViewHolder) {
            cancelTimer(holder)
        }
    }

    /**
     * Clears the retry flag and rebinds the last row, so a loading row there switches from the
     * error layout back to the progress bar. An empty list sends no notification.
     */
    fun finishPageLoad(msg: String, isFullError: Boolean) {
        retryPageLoad = false
        if (astrologersList.size > 0) {
            val position = astrologersList.size - 1
            notifyItemChanged(position)
        }
    }

    companion object {
        @JvmStatic
        fun cancelTimer(holder: RecommendedAstroViewHolder) {
            holder.countDownTimer?.cancel()
        }
    }
}
