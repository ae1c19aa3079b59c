/*
 * Shows a paged list of astrologer cards in a RecyclerView, styling each card's action button,
 * icon and struck-through price by the current list type ("call", "chat" or "video"). The adapter
 * changes the list passed to its constructor in place through add, update, remove and clear, and
 * sends the matching notify call after each change. During paging a placeholder AstrologerData is
 * appended as the last element while isLoadingAdded is true, and getItemViewType turns that last
 * slot into a progress or retry footer. The expected order is addLoadingFooter before a page
 * request, then removeLoadingFooter before the results are added, or showRetry when the request
 * fails. Card and footer clicks go out through the constructor callbacks and
 * PaginationAdapterCallback.
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.databinding.ItemAstrologerCardNewBinding
import com.syrevo.app.android.databinding.ItemProgressBinding
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import java.util.Locale

/**
 * The type string picks which availability flag (call, chat, videoCall) and which price field each
 * card uses; paymentSymbol is put in front of every price.
 */
class FreeAstrologerAdapter(
    private val context: Context,
    private var type: String,
    private val mCallback: PaginationAdapterCallback,
    private val itemClick: (AstrologerData) -> Unit,
    private val orderClick: (AstrologerData) -> Unit,
    private val positionClicked: (Int) -> Unit,
    private val mValues: ArrayList<AstrologerData>,
    private val paymentSymbol: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * View-type value for astrologer cards; LOADING below is the value for the footer row.
     */
    val ITEM = 0

    /**
     * True while the last element of mValues is the placeholder footer; getItemViewType reads it
     * for every position.
     */
    private var isLoadingAdded = false

    /**
     * When true, the footer shows the error layout instead of the progress bar.
     */
    private var retryPageLoad = false
    /**
     * Holds the last non-empty message given to showRetry; binding falls back to
     * R.string.error_msg_unknown while it is empty.
     */
    private var errorMsg: String? = ""

    val LOADING = 1

    /**
     * No notify call is made, so cards already on screen keep their old styling until they are
     * bound again.
     */
    fun listType(type: String) {
        this.type = type
    }

    /**
     * getItemViewType only returns ITEM or LOADING, so the null branch that the !! would reject is
     * not reached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return run {
            when (viewType) {
                ITEM -> {
                    ViewHolder(
                        ItemAstrologerCardNewBinding.inflate(inflater, parent, false),
                        itemClick, orderClick, positionClicked
                    )
                }

                LOADING -> {
                    LoadingVH(ItemProgressBinding.inflate(inflater, parent, false))
                }

                else -> null
            }

        }!!
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // For the footer row this reads the placeholder, whose fields are not used further down.
        val data: AstrologerData = mValues[position]
        val itemViewType = getItemViewType(position)
        if (itemViewType == ITEM) {
            val holder = mHolder as ViewHolder
            // currentStatus must be non-null here (!!). An online astrologer gets a green button
            // if the flag for the list type is true, grey otherwise; an offline one gets red plus
            // a wait time.
            if (data.currentStatus!!) {
                if (this.type == "call") {
                    if (mValues[position].call!!)
                        holder.tvBtn.background =
                            ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                    else holder.tvBtn.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                } else if (this.type == "chat") {
                    if (mValues[position].chat!!)
                        holder.tvBtn.background =
                            ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                    else holder.tvBtn.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                } else if (this.type == "video") {
                    if (mValues[position].videoCall!!)
                        holder.tvBtn.background =
                            ContextCompat.getDrawable(context, R.drawable.custom_button_green)
                    else holder.tvBtn.background =
                        ContextCompat.getDrawable(context, R.drawable.rounded_solid_grey_new)
                }

                holder.tvWaitTime.gone()
            } else if (this.type == "call" || this.type == "chat" || this.type == "video") {
                holder.tvBtn.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_solid_red_new)
                // A null busyTime is passed as an empty string.
                Utils.setWaitTime(context, holder.tvWaitTime, data.busyTime ?: "")
            } else {
                holder.tvWaitTime.gone()
            }

            // A null or empty URL loads the bundled default picture instead, using the application
            // context.
            if (!data.imageUrl.isNullOrEmpty())
                holder.ivAstroProfile.loadImg(data.imageUrl!!, context)
            else
                holder.ivAstroProfile.loadImg(R.drawable.ic_default_astro_pic, context.applicationContext)

            // Uppercases only the first letter with the default locale, e.g. "abc" becomes "Abc";
            // a null or empty name leaves the text as it is.
            data.firstName?.takeIf { it.isNotEmpty() }?.let {
                val res = it.replaceFirstChar { char ->
                    if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                }
                holder.tvAstroName.text = res
                holder.tvAstroName.isSelected = true
            }

            // Builds a comma-separated string, e.g. ["A", "B", "C"] gives "A, B, C"; the separator
            // is added only once langs is non-empty.
            if (data.language?.isNotEmpty() == true) {
                var langs = ""
                for (i in data.language!!.indices) {
                    val lang = if (langs.isEmpty()) "${data.language!![i]}" else ", ${data.language!![i]}"
                    langs += lang
                }
                holder.tvLanguages.text = langs
                holder.tvLanguages.isSelected = true
            } else holder.tvLanguages.text = ""
            // Same joining as languages; an empty or null list clears the text.
            if (!data.specialities.isNullOrEmpty()) {
                var specialities = ""
                for (i in data.specialities!!.indices) {
                    val spe =
                        if (specialities.isEmpty()) "${data.specialities!![i]}" else ", ${data.specialities!![i]}"
                    specialities += spe
                }
                holder.tvSkills.text = specialities
                holder.tvSkills.isSelected = true
            } else holder.tvSkills.text = ""

            // Only a rating above zero shows the rating group; null or zero hides it.
            if (data.aggregateRating != null && data.aggregateRating!! > 0) {
                holder.tvRating.text = data.aggregateRating?.let { Utils.ratingFilter(it) }
                holder.groupRating.visible()
            } else {
                holder.groupRating.gone()
            }

            // The tag strip is tinted with a colour chosen from the tag text, and SRC_IN keeps the
            // image's shape; invisible rather than gone keeps the tag's space in the layout.
            if (data.astrologerTag != null && (data.astrologerTag?.isNotEmpty() == true)) {
                holder.tvAstroTag.text = data.astrologerTag
                val color = Utils.getAstroTagColor(context, data.astrologerTag!!)
                holder.ivAstroTagStrip.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                holder.clAstroTag.visible()
            } else holder.clAstroTag.invisible()

            // Matches "video" like the button block above, and also "videocall"; any other type
            // except "call" gets the chat icon.
            if (this.type == "video" || this.type == "videocall") {
                // Online with the flag true shows the type's icon, online with the flag false
                // shows the alert icon, and offline shows the type's icon again.
                if (data.currentStatus!!) {
                    if (data.videoCall!!) {
                        holder.ivChat.setImageResource(R.drawable.ic_video_icon_small)
                    } else {
                        holder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                    }
                } else {
                    holder.ivChat.setImageResource(R.drawable.ic_video_icon_small)
                }
            } else if (this.type == "call") {
                if (data.currentStatus!!) {
                    if (data.call!!) {
                        holder.ivChat.setImageResource(R.drawable.ic_call_icon_small)
                    } else {
                        holder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                    }
                } else {
                    holder.ivChat.setImageResource(R.drawable.ic_call_icon_small)
                }
            } else {
                if (data.currentStatus!!) {
                    if (data.chat!!)
                        holder.ivChat.setImageResource(R.drawable.ic_chat_icon_small)
                    else
                        holder.ivChat.setImageResource(R.drawable.ic_alert_notify)
                } else {
                    holder.ivChat.setImageResource(R.drawable.ic_chat_icon_small)
                }
            }

            // Cycles through four profile backgrounds by position, e.g. position 5 gives 5 % 4 =
            // 1, the second background.
            when (position % 4) {
                0 -> holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_one)

                1 -> holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_two)

                2 -> holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_three)

                3 -> holder.ivAstroProfile.background =
                    ContextCompat.getDrawable(context, R.drawable.background_astro_profile_four)
            }

            setPrice(holder, data)

        } else if (itemViewType == LOADING) {
            // The footer reflects retryPageLoad, which showRetry sets.
            val vh = mHolder as LoadingVH

            if (retryPageLoad) {
                vh.mProgressBar.gone()
                vh.mErrorLayout.visible()

                // errorMsg starts as "" and is only set to non-empty strings, so the !! does not
                // meet null here.
                vh.mErrorTxt.text =
                    if (errorMsg?.isNotEmpty()!!) errorMsg else context.getString(R.string.error_msg_unknown)

            } else {
                vh.mProgressBar.visible()
                vh.mErrorLayout.gone()
            }
        }

    }

    override fun getItemCount(): Int {
        // The count includes the placeholder footer while it is present.
        return mValues.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position can be the footer, e.g. 10 cards plus the footer gives size 11
        // and position 10 is LOADING.
        return if (position == mValues.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Appends and announces the insert at the new last index.
     */
    fun add(r: AstrologerData) {
        mValues.add(r)
        notifyItemInserted(mValues.size - 1)
    }

    /**
     * Status 0 marks the astrologer offline; status 1 clears the chat or call flag for listType,
     * and any other status or list type changes nothing but still redraws the row. Positions out
     * of range are ignored.
     */
    fun update(position: Int, status: Int, listType: String) {
        if (position >= 0 && position < mValues.size) {
            when (status) {
                0 -> mValues[position].currentStatus = false
                1 -> {
                    if (listType == "chat") {
                        mValues[position].chat = false
                    } else if (listType == "call") {
                        mValues[position].call = false
                    }
                }
            }
            notifyItemChanged(position)
        }
    }

    fun addLoadingFooter() {
        // The flag is set before the append so that the new last row is treated as LOADING when
        // RecyclerView asks for its view type.
        isLoadingAdded = true
        add(AstrologerData())
    }

    /**
     * Removes whatever element is last, so it should only be called while the footer is still
     * last.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        val position = mValues.size - 1

        if (position >= 0 && getItem(position) != null) {
            mValues.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun remove(r: AstrologerData) {
        // Finds the first element equal to r by equals; nothing happens when none is found.
        val position = mValues.indexOf(r)
        if (position > -1) {
            mValues.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Clearing the flag first keeps the rows being removed from being treated as the footer;
        // rows are then removed one at a time from the front, each with its own notify.
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): AstrologerData {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mValues[position]
    }

    /**
     * The footer row is redrawn on the next layout pass, which comes after errorMsg is stored
     * below; an empty message keeps the previous one.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(mValues.size - 1)

        if (errorMsg.isNotEmpty())
            this.errorMsg = errorMsg
    }

    // The regular price is shown smaller and struck through, followed by the "free" label.
    private fun setPrice(holder: ViewHolder, item: AstrologerData) {
        // The discount block is hidden on every card.
        holder.clDiscountOffer.gone()

        // "chat" uses price and "call" uses callPrice; every other type, including "video" and
        // "videocall", uses videoCallPrice, and the chosen field must be non-null.
        val price= if (this.type == "chat") {
            paymentSymbol + Utils.priceInCoin(item.price!!)
        } else if(this.type == "call" ) {
            paymentSymbol + Utils.priceInCoin(item.callPrice!!)
        }else {
            paymentSymbol + Utils.priceInCoin(item.videoCallPrice!!)
        }
        val priceWithUnit = "$price${context.getString(R.string.coins_n_min_text)}"
        val priceText = "$priceWithUnit ${context.getString(R.string.free)}"
        val spannableTxt = SpannableString(priceText)
        // Both spans cover only the priced part, e.g. a priceWithUnit of 10 characters styles
        // indices 0–9, leaving the space and the free label at normal size and unstruck.
        spannableTxt.setSpan(RelativeSizeSpan(0.7f), 0, priceWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableTxt.setSpan(StrikethroughSpan(), 0, priceWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.tvPrice.text = spannableTxt
    }


    /**
     * Keeps the card's views from the binding and wires its two click targets to the adapter
     * callbacks.
     */
    inner class ViewHolder(
        itemAstrologerCardNewBinding: ItemAstrologerCardNewBinding,
        val itemClick: (AstrologerData) -> Unit,
        val orderClick: (AstrologerData) -> Unit,
        val positionClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemAstrologerCardNewBinding.root) {
        val ivAstroProfile: ImageView = itemAstrologerCardNewBinding.ivAstroProfile
        val tvAstroName: TextView = itemAstrologerCardNewBinding.tvAstroName
        val tvLanguages: TextView = itemAstrologerCardNewBinding.tvLanguages
        val tvSkills: TextView = itemAstrologerCardNewBinding.tvSkills
        val groupRating: Group = itemAstrologerCardNewBinding.groupRating
        val tvRating: TextView = itemAstrologerCardNewBinding.tvRating
        val tvPrice: TextView = itemAstrologerCardNewBinding.tvPrice
        val tvBtn: ConstraintLayout = itemAstrologerCardNewBinding.btn
        val tvWaitTime: TextView = itemAstrologerCardNewBinding.tvWaitTime
        val tvAstroTag: TextView = itemAstrologerCardNewBinding.tvAstroTag
        val ivAstroTagStrip: ImageView = itemAstrologerCardNewBinding.ivAstroTagStrip
        val clAstroTag: ConstraintLayout = itemAstrologerCardNewBinding.clAstroTag
        val clDiscountOffer: ConstraintLayout = itemAstrologerCardNewBinding.clDiscountOffer
        val ivChat: ImageView = itemAstrologerCardNewBinding.ivChat

        init {
            tvBtn.setOnClickListener {
                // bindingAdapterPosition is -1 (NO_POSITION) while the row is being removed or not
                // bound, so such clicks are dropped; otherwise the item callback runs before
                // positionClicked.
                if (bindingAdapterPosition >= 0) {
                    orderClick(mValues[bindingAdapterPosition])
                    positionClicked(bindingAdapterPosition)
                }
            }
            // A tap anywhere else on the card goes to itemClick instead of orderClick.
            itemView.setOnClickListener {
                if (bindingAdapterPosition >= 0) {
                    itemClick(mValues[bindingAdapterPosition])
                    positionClicked(bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Holds the footer's progress and error views; both the retry button and the error layout go
     * to onClick.
     */
    inner class LoadingVH(itemProgressBinding: ItemProgressBinding) :
        RecyclerView.ViewHolder(itemProgressBinding.root),
        View.OnClickListener {
        val mProgressBar: ProgressBar = itemProgressBinding.loadmoreProgress
        val mRetryBtn: ImageButton = itemProgressBinding.loadmoreRetry
        val mErrorTxt: TextView = itemProgressBinding.loadmoreErrortxt
        val mErrorLayout: LinearLayout = itemProgressBinding.loadmoreErrorlayout

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * Switches the footer back to progress first, then asks the callback to load the page
         * again.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }


    /**
     * Ids follow position, so a row's id changes whenever rows are inserted or removed before it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

}
