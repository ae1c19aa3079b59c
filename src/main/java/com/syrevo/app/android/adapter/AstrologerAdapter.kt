/*
 * Backs a paged RecyclerView list of astrologer cards that can end in one extra footer row, which
 * shows a spinner or a retry error while the next page loads. The footer is a blank AstrologerData
 * kept as the last element of mValues, and getItemViewType reports it as LOADING only while
 * isLoadingAdded is set. Callers append pages with addAll and should bracket each load with
 * addLoadingFooter and removeLoadingFooter. onBindViewHolder reads the shared type field, changed
 * through setType, to choose which availability flag, price and icon each card shows. showRetry
 * switches the footer between its spinner and error states.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.AndroidHelpers
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.AstrologerCardItemBinding
import com.syrevo.app.android.databinding.LoadMoreBinding
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.LoadListener
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.ViewUtils

import java.util.ArrayList
import java.util.Locale

class AstrologerAdapter(
    private val context: Context,
    private var type: String,
    private val mCallback: LoadListener,
    private val itemClick: (AstrologerData) -> Unit,
    private val orderClick: (AstrologerData) -> Unit,
    private val positionClicked: (Int) -> Unit,
    private val mValues: ArrayList<AstrologerData>,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type 0 for astrologer cards, the value compared in getItemViewType, onBindViewHolder
     * and onCreateViewHolder.
     */
    private var ITEM: Int = 0
    private val LOADING = 1
    /**
     * True while the placeholder row sits at the end of mValues; getItemViewType needs it to treat
     * that last row as the footer.
     */
    private var isLoadingAdded = false
    /**
     * When true the footer binds its error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Last error text shown by the footer; it falls back to error_msg_unknown when empty.
     */
    private var errorMsg = ""

    /**
     * Adds an empty AstrologerData as the footer row. Call removeLoadingFooter before the next
     * addAll, or the new page lands after the placeholder and the flag marks the last real
     * astrologer as the footer.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        val dummyObject = AstrologerData()
        mValues.add(dummyObject)
        notifyItemInserted(mValues.size - 1)
    }

    /**
     * Exposes the footer view type (1) to code outside the adapter.
     */
    val loadingViewType: Int
        get() = LOADING

    /**
     * Appends a page of astrologers after the current rows.
     */
    fun addAll(list: List<AstrologerData>) {
        // Index of the first new row, taken before the insert: with 10 rows and a 5-item page, the
        // notification covers positions 10 to 14.
        val start = mValues.size
        mValues.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * Does not notify, so rows already on screen keep their old channel until they are rebound.
     */
    fun setType(type: String) {
        this.type = type
    }

    /**
     * Clears the flag and removes whatever is last in mValues, relying on it being the placeholder
     * from addLoadingFooter. On an empty list only the flag is cleared.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        val position = mValues.size - 1

        if (position >= 0) {
            val result = mValues[position]

            mValues.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Rebinds the last row so the footer picks up the new retry state.
     */
    fun showRetry(errorMsg: String, retryPageLoad: Boolean) {
        this.retryPageLoad = retryPageLoad
        if (mValues.size > 0) {
            notifyItemChanged(mValues.size - 1)
        }
        // An empty message keeps the previously stored one.
        if (errorMsg.isNotEmpty()) this.errorMsg = errorMsg
    }


    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * Only the last position can be the footer, and only while isLoadingAdded is true; every other
     * position is a card.
     */
    override fun getItemViewType(position: Int): Int {
        return  if (position == mValues.size - 1 && isLoadingAdded)
                LOADING
            else
                ITEM
    }

    /**
     * Marks one astrologer unavailable and rebinds its row: from 0 clears currentStatus, from 1
     * clears the chat flag. Any other value changes nothing but still rebinds, and positions past
     * the end are ignored.
     */
    fun clearItemStatus(position: Int, from: Int) {
        if (position < mValues.size) {
            when (from) {
                0 -> {
                    mValues[position].currentStatus = false
                }
                1 -> {
                    mValues[position].chat = false
                }
            }
            notifyItemChanged(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read before the type check, so for the footer this is the blank placeholder.
        val mItem = mValues[position]

        when (getItemViewType(position)) {
            ITEM -> {
                val viewHolder = holder as AstroListViewHolder
                // currentStatus and the channel flags are force-unwrapped, so a card with null
                // flags throws here. When online, the button is green if the channel matching type
                // is open and grey otherwise; any other type leaves the recycled view's
                // background.
                if (mItem.currentStatus!!) {
                    if(type == "call"){
                        if(mValues[position].call!!){
                            viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                        } else viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                    } else if(type == "chat"){
                        if(mValues[position].chat!!){
                            viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                        } else viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                    } else if(type == "video"){
                        if(mValues[position].videoCall!!){
                            viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                        } else viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                    }
                    // Online astrologers have no wait time.
                    viewHolder.tvWaitTime.gone()
                } else {
                    // Offline under a known channel, the button turns red and the wait time comes
                    // from busyTime, with null passed as an empty string. Other types hide the
                    // wait time and keep the recycled button background.
                    if(type == "call" || type == "chat" || type == "video"){
                        viewHolder.tvBtn.background = ContextCompat.getDrawable(context, R.drawable.rounded_solid_red_new)
                        AppUtils.showWaitTime(context, viewHolder.tvWaitTime, mItem.busyTime ?: "")
                    } else {
                        viewHolder.tvWaitTime.gone()
                    }
                }
                // A non-empty URL loads the photo; otherwise the bundled default picture is shown.
                if (mItem.imageUrl != null && mItem.imageUrl!!.isNotEmpty()) {
                    ViewUtils.loadImageWithDefaultPic(viewHolder.ivAstroProfile, mItem.imageUrl!!, context)
                } else {
                    ViewUtils.loadImageWithDefault(
                        viewHolder.ivAstroProfile,
                        R.drawable.ic_default_astro_pic,
                        context.applicationContext
                    )
                }
                if(mItem.firstName != null && mItem.firstName!!.isNotEmpty()){
                    var name = mItem.firstName!!
                    // Only the first character is title-cased with the device locale and the rest
                    // is kept, so "abc" becomes "Abc".
                    if (name.isNotEmpty()) name = name[0].let {
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    } + name.substring(1)
                    viewHolder.tvAstroName.text = name
                    // The selected state is what starts marquee scrolling on a TextView whose
                    // layout uses marquee ellipsizing.
                    viewHolder.tvAstroName.isSelected = true
                } else viewHolder.tvAstroName.text = ""
                // Joins the list with ", ". For example ["Hindi", "English"] gives "Hindi,
                // English". If the list is null or empty, the text view is cleared.
                if(mItem.language ?: "" != "" && mItem.language!!.isNotEmpty()){
                    val size = mItem.language!!.size
                    var lang = ""
                    for(i in 0 until  size){
                        val name = mItem.language!![i]
                        lang = "$lang${if (lang.isEmpty()) name else ", $name"}"
                    }
                    viewHolder.tvLanguages.text = lang
                    viewHolder.tvLanguages.isSelected = true
                } else viewHolder.tvLanguages.text = ""
                // Same join as the languages: ["Tarot", "Vastu"] gives "Tarot, Vastu".
                if(mItem.specialities ?: "" != "" && mItem.specialities!!.isNotEmpty()){
                    val size = mItem.specialities!!.size
                    var spec = ""
                    for(i in 0 until  size){
                        val name = mItem.specialities!![i]
                        spec = "$spec${if (spec.isEmpty()) name else ", $name"}"
                    }
                    viewHolder.tvSkills.text = spec
                    viewHolder.tvSkills.isSelected = true
                } else viewHolder.tvSkills.text = ""
                // The rating group shows only for a positive rating, formatted by AppUtils; null
                // or 0 hides it.
                if(mItem.aggregateRating != null && (mItem.aggregateRating ?: 0.0) > 0){
                    viewHolder.tvRating.text = AppUtils.formatOneDecimal(mItem.aggregateRating!!)
                    viewHolder.groupRating.visible()
                } else viewHolder.groupRating.gone()
                // A tagged card tints its strip with the tag's category colour. An untagged card
                // makes the tag invisible rather than gone, so it still takes its space.
                if(mItem.astrologerTag != null && mItem.astrologerTag!!.isNotEmpty()){
                    viewHolder.tvAstroTag.text = mItem.astrologerTag
                    val colorValue = AppUtils.getCategoryColor(context, mItem.astrologerTag!!)
                    viewHolder.ivAstroTagStrip.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN)
                    viewHolder.clAstroTag.visible()
                } else viewHolder.clAstroTag.invisible()
                // This branch matches "video", as used for the button above, and "videocall". Any
                // type other than these or call gets the chat icon. When online but the
                // channel is closed, the alert icon replaces it.
                when (type) {
                    "video", "videocall" -> {
                        if(mItem.currentStatus!!){
                            if(mItem.videoCall!!){
                                viewHolder.ivChat.setImageResource(R.drawable.ic_video_icon_small)
                            } else viewHolder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                        } else viewHolder.ivChat.setImageResource(R.drawable.ic_video_icon_small)
                    }
                    "call" -> {
                        if(mItem.currentStatus!!){
                            if(mItem.call!!){
                                viewHolder.ivChat.setImageResource(R.drawable.ic_call_icon_small)
                            } else viewHolder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                        } else viewHolder.ivChat.setImageResource(R.drawable.ic_call_icon_small)
                    }
                    else -> {
                        if(mItem.currentStatus!!){
                            if(mItem.chat!!){
                                viewHolder.ivChat.setImageResource(R.drawable.ic_chat_icon_small)
                            } else viewHolder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                        } else viewHolder.ivChat.setImageResource(R.drawable.ic_chat_icon_small)
                    }
                }
                // Profile backgrounds cycle through four drawables by position: rows 0, 4 and 8
                // use the first, and rows 1, 5 and 9 the second.
                when (position % 4) {
                    0 -> {
                        viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one)
                    }
                    1 -> {
                        viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two)
                    }
                    2 -> {
                        viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three)
                    }
                    3 -> {
                        viewHolder.ivAstroProfile.background = ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four)
                    }
                }
                // The discount block is hidden on every bind.
                viewHolder.clDiscountOffer.gone()
                // The price follows type: chat uses price, call uses callPrice, and video or any
                // other value uses videoCallPrice.
                val mValue = if (type == "chat") {
                    "$paymentSymbol${AppUtils.formatWholeNumber(mItem.price)}"
                } else if (type == "call") {
                    "$paymentSymbol${AppUtils.formatWholeNumber(mItem.callPrice)}"
                } else {
                    "$paymentSymbol${AppUtils.formatWholeNumber(mItem.videoCallPrice)}"
                }
                // fullPrice is the symbol, the whole-number price and the coins_n_min_text string;
                // the free label follows after one space.
                val fullPrice = "$mValue${context.getString(R.string.coins_n_min_text)}"
                val finalText = "$fullPrice ${context.getString(R.string.free)}"
                val spannableString = SpannableString(finalText)

                // The span from AndroidHelpers is set from 0 to fullPrice.length, so only the
                // price part is styled and the free label after it is left as is.
                val strikeThroughSpanPrice = AndroidHelpers.applyStrikethrough(fullPrice, spannableString, RelativeSizeSpan(0.7f), 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                spannableString.setSpan(
                    strikeThroughSpanPrice,
                    0,
                    fullPrice.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                viewHolder.tvPrice.text = spannableString
            }
            LOADING -> {
                val loadingVH = holder as LoadMoreFooterViewHolder

                // Retry mode swaps the spinner for the error layout; otherwise the spinner shows
                // and the error layout is gone.
                if (retryPageLoad) {
                    loadingVH.progressBar.gone()
                    loadingVH.errorLayout.visible()
                    loadingVH.errorTxt.text =
                        if (errorMsg != null && errorMsg.isNotEmpty()) this@AstrologerAdapter.errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )

                } else {
                    loadingVH.progressBar.visible()
                    loadingVH.errorLayout.gone()
                }
            }
        }
    }

    /**
     * Inflates the card layout for ITEM and the load-more layout for LOADING.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        if(viewType == ITEM){
            val view = inflater.inflate(R.layout.item_astrologer_card_new, parent, false)
            // Bind every child view of the card; the first one missing is reported by its resource name.
            var missingId = R.id.btn
            // return@bind leaves only this run block, so a missing view drops through to the throw
            // below with missingId naming it.
            run bind@{
                val btn = ViewBindings.findChildViewById<View>(view, R.id.btn) as ConstraintLayout? ?: return@bind
                missingId = R.id.cl_astro_tag
                val clAstroTag = ViewBindings.findChildViewById<View>(view, R.id.cl_astro_tag) as ConstraintLayout? ?: return@bind
                missingId = R.id.cl_discount_offer
                val clDiscountOffer = ViewBindings.findChildViewById<View>(view, R.id.cl_discount_offer) as ConstraintLayout? ?: return@bind
                missingId = R.id.group_rating
                val groupRating = ViewBindings.findChildViewById<View>(view, R.id.group_rating) as Group? ?: return@bind
                missingId = R.id.iv_astro_profile
                val ivAstroProfile = ViewBindings.findChildViewById<View>(view, R.id.iv_astro_profile) as ImageView? ?: return@bind
                missingId = R.id.iv_astro_tag_strip
                val ivAstroTagStrip = ViewBindings.findChildViewById<View>(view, R.id.iv_astro_tag_strip) as ImageView? ?: return@bind
                missingId = R.id.iv_chat
                val ivChat = ViewBindings.findChildViewById<View>(view, R.id.iv_chat) as ImageView? ?: return@bind
                missingId = R.id.iv_rating
                val ivRating = ViewBindings.findChildViewById<View>(view, R.id.iv_rating) as ImageView? ?: return@bind
                missingId = R.id.tv_astro_name
                val tvAstroName = ViewBindings.findChildViewById<View>(view, R.id.tv_astro_name) as TextView? ?: return@bind
                missingId = R.id.tv_astro_tag
                val tvAstroTag = ViewBindings.findChildViewById<View>(view, R.id.tv_astro_tag) as TextView? ?: return@bind
                missingId = R.id.tv_discount_expire_time
                val tvDiscountExpireTime = ViewBindings.findChildViewById<View>(view, R.id.tv_discount_expire_time) as TextView? ?: return@bind
                missingId = R.id.tv_discount_percent
                val tvDiscountPercent = ViewBindings.findChildViewById<View>(view, R.id.tv_discount_percent) as TextView? ?: return@bind
                missingId = R.id.tv_join_queue
                val tvJoinQueue = ViewBindings.findChildViewById<View>(view, R.id.tv_join_queue) as TextView? ?: return@bind
                missingId = R.id.tv_languages
                val tvLanguages = ViewBindings.findChildViewById<View>(view, R.id.tv_languages) as TextView? ?: return@bind
                missingId = R.id.tv_new_user
                val tvNewUser = ViewBindings.findChildViewById<View>(view, R.id.tv_new_user) as TextView? ?: return@bind
                missingId = R.id.tv_price
                val tvPrice = ViewBindings.findChildViewById<View>(view, R.id.tv_price) as TextView? ?: return@bind
                missingId = R.id.tv_rating
                val tvRating = ViewBindings.findChildViewById<View>(view, R.id.tv_rating) as TextView? ?: return@bind
                missingId = R.id.tv_skills
                val tvSkills = ViewBindings.findChildViewById<View>(view, R.id.tv_skills) as TextView? ?: return@bind
                missingId = R.id.tv_wait_time
                val tvWaitTime = ViewBindings.findChildViewById<View>(view, R.id.tv_wait_time) as TextView? ?: return@bind
                missingId = R.id.vv_line
                val vvLine: View = ViewBindings.findChildViewById<View>(view, R.id.vv_line) ?: return@bind
                val binding = AstrologerCardItemBinding(
                    view as ConstraintLayout,
                    btn, clAstroTag, clDiscountOffer, groupRating, ivAstroProfile,
                    ivAstroTagStrip, ivChat, ivRating, tvAstroName, tvAstroTag,
                    tvDiscountExpireTime, tvDiscountPercent, tvJoinQueue, tvLanguages, tvNewUser,
                    tvPrice, tvRating, tvSkills, tvWaitTime, vvLine
                )
                // This returns from onCreateViewHolder itself, and it is reached only when all
                // twenty lookups succeeded.
                return AstroListViewHolder(this, binding, itemClick, orderClick,positionClicked)
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        if(viewType == LOADING){
            val view = LoadMoreBinding.inflate(inflater, parent)
            return LoadMoreFooterViewHolder(this, view)
        }
        // Any view type other than ITEM or LOADING has no holder.
        throw IllegalArgumentException("Unknown view type $viewType")
    }

    /**
     * Static accessors for the private listener and the adapter's own backing list; edits made
     * through that list skip the adapter's notify calls.
     */
    companion object {
        @JvmStatic
        fun getMCallback(adapter: AstrologerAdapter): LoadListener {
            return adapter.mCallback
        }

        @JvmStatic
        fun getMValues(adapter: AstrologerAdapter): ArrayList<AstrologerData> {
            return adapter.mValues
        }
    }

    /**
     * Ids are positions, so an item's id changes whenever rows are inserted or removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
