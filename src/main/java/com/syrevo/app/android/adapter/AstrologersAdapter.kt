/*
 * Shows a paged list of astrologer cards in a RecyclerView, with one extra footer row at the end
 * that shows either a progress spinner or a retry error. The caller owns mValues; add, update and
 * the footer helpers change it and send the matching notify calls. The footer is a blank
 * AstrologerData added as the last entry. It is recognised only by isLoadingAdded together with
 * the last position, so removeLoadingFooter must run before the next page's items are added. Card
 * clicks go out through the constructor lambdas, and a footer tap calls showRetry(false, "") and
 * then mCallback.retryPageLoad().
 */
package com.syrevo.app.android.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.R
import com.syrevo.app.android.model.AstrologerData
import com.syrevo.app.android.model.AstrologerListModel
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/*This AstrologersAdapter class is used for manipulating the Views associated with
        RecyclerView*/
class AstrologersAdapter (private val context: Context,
    val type: String,
    private val mCallback: PaginationAdapterCallback,
    val itemClick: (AstrologerData) -> Unit,
    val orderClick: (AstrologerData) -> Unit,
    val positionClicked : (Int) -> Unit,
    val mValues: ArrayList<AstrologerData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes. getItemViewType returns them and onCreateViewHolder and onBindViewHolder
     * switch on them.
     */
    val ITEM = 0
    val LOADING = 1
    /**
     * True from addLoadingFooter until removeLoadingFooter. While it is set, the last position is
     * bound as the footer and not as a card.
     */
    private var isLoadingAdded = false
    /**
     * Chooses whether the footer shows the error layout (true) or the spinner (false). Only
     * showRetry sets it.
     */
    private var retryPageLoad = false
    var pos = 0
    /**
     * Holds the last non-empty message given to showRetry. An empty message keeps the one already
     * stored.
     */
    private var errorMsg: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // getItemViewType returns only ITEM or LOADING, so one branch always assigns holder before
        // the !! below.
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            ITEM -> {
                val view = inflater.inflate(R.layout.item_astrologer_card_new, parent, false)
                val itemClick = itemClick
                val orderClick = orderClick
                val positionClicked = positionClicked
                holder =
                    ViewHolder(view, itemClick, orderClick, positionClicked)
            }
            LOADING -> {
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                holder = LoadingVH(view)
            }
        }
        return holder!!
    }

    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        // This is read before the type check. For the footer row it is the blank AstrologerData,
        // which the LOADING branch never uses.
        val item = mValues[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val holder: ViewHolder = mHolder as ViewHolder
                // When currentStatus is true, the button follows the adapter's type and that
                // item's call or chat flag. A set flag gives a green button with the Call/Chat
                // text, and a cleared flag gives a grey notify_me button. For any type other than
                // "call" or "chat", the button is left as it was.
                if (item.currentStatus!!){
                    if (type.equals("call")){
                        if(mValues[position].call!!){
                            holder!!.tv_chat_call.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.custom_button_green
                                )
                            holder!!.tv_chat_call.text =
                                context.resources.getString(R.string.call)
                        }
                        else{
                            holder!!.tv_chat_call.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded_solid_grey_new
                                )
                            holder!!.tv_chat_call.text =
                                context.resources.getString(R.string.notify_me)
                        }
                    }
                    else if(type.equals("chat")){
                        if(mValues[position].chat!!){
                            holder!!.tv_chat_call.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.custom_button_green
                                )
                            holder!!.tv_chat_call.text =
                                context.resources.getString(R.string.chat)
                        }
                        else{
                            holder!!.tv_chat_call.background =
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.rounded_solid_grey_new
                                )
                            holder!!.tv_chat_call.text =
                                context.resources.getString(R.string.notify_me)
                        }
                    }
                }
                else{
                    // When currentStatus is false, both list types show the red busy button,
                    // whatever the call/chat flags hold.
                    if (type.equals("call")){
                        holder!!.tv_chat_call.text =
                            context.resources.getString(R.string.busy)
                        holder!!.tv_chat_call.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_solid_red_new)
                    }
                    else if (type.equals("chat")){
                        holder!!.tv_chat_call.text =
                            context.resources.getString(R.string.busy)
                        holder!!.tv_chat_call.background =
                            ContextCompat.getDrawable(context, R.drawable.rounded_solid_red_new)
                    }
                }
                // Card background alternates yellow, blue, blue, yellow
                when {
                    // Example: position 5 gives 5 % 4 = 1, so the card is blue. Position 8 gives
                    // 0, so it is yellow.
                    position % 4 == 0 -> {
                        holder!!.cl_outer_background.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.custom_background_astrologer_card_yellow
                            )
                    }
                    position % 4 == 1 -> {
                        holder!!.cl_outer_background.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.custom_background_astrologer_card_blue
                            )
                    }
                    position % 4 == 2 -> {
                        holder!!.cl_outer_background.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.custom_background_astrologer_card_blue
                            )
                    }
                    position % 4 == 3 -> {
                        holder!!.cl_outer_background.background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.custom_background_astrologer_card_yellow
                            )
                    }
                }
                // A null or empty URL falls back to the bundled default_pandit drawable.
                if (item.imageUrl == "" || item.imageUrl == null) {
                    holder!!.iv_astro_profile.loadImg(R.drawable.default_pandit, context.applicationContext)
                } else {
                    holder!!.iv_astro_profile.loadImg(item.imageUrl!!, context)
                }
                if (item.firstName != "" || !item.firstName.equals(null)) {
                    // capitalize upper-cases the first character using the device's default
                    // locale. A null name shows empty text.
                    holder!!.tv_astro_name.text = item.firstName?.capitalize(Locale.getDefault())?: ""
                    holder!!.tv_astro_name.isSelected = true
                }
                // List entries are joined with ", ", for example ["Hindi", "English"] gives
                // "Hindi, English". A null or empty list clears the text view.
                if ((item.language ?: "") != "" && item.language!!.isNotEmpty()) {
                    val str_language = StringBuilder()
                    for (i in 0 until item.language?.size!!) {
                        str_language.append(item.language!![i])
                        if (i < item.language!!.size - 1) {
                            str_language.append(", ")
                        }
                    }
                    holder!!.tv_languages.text = str_language.toString()
                    holder!!.tv_languages.isSelected = true
                } else {
                    holder!!.tv_languages.text = ""
                }
                // Specialities are joined the same way as languages. For example, ["Vedic",
                // "Tarot"] gives "Vedic, Tarot", and an empty list clears the text.
                if ((item.specialities ?: "") != "" && item.specialities!!.isNotEmpty()) {
                    val str_skills = StringBuilder()
                    for (i in 0 until item.specialities?.size!!) {
                        str_skills.append(item.specialities!![i])
                        if (i < item.specialities!!.size - 1) {
                            str_skills.append(", ")
                        }
                    }
                    holder!!.tv_skills.text = str_skills.toString()
                    holder!!.tv_skills.isSelected = true
                } else {
                    holder!!.tv_skills.text = ""
                }
                if (item.aggregateRating != null)
                {
                    // Utils.ratingFilter formats the rating. A null rating clears the text
                    // view.
                    holder!!.tv_rating.text = Utils.ratingFilter(
                        item?.aggregateRating as Double)
                } else {
                    holder!!.tv_rating.text = ""
                }
                // Shows the experience value, a space, and the R.string.yrs text.
                holder!!.tv_experience.setText(
                    "${item.experience} ${context.getString(R.string.yrs)}")
                // The rupee sign is prefixed to Utils.priceInCoin's result. The cast needs price
                // to be a non-null Double, or binding throws.
                holder!!.tv_price.text = "\u20B9" + Utils.priceInCoin(item?.price as Double)
                // Only an explicit true shows the discount line. Null or false hides it. When
                // shown, discountRate is drawn with a strike-through by OR-ing the flag into the
                // existing paint flags.
                if (item.discountRateActive == true){
                    holder!!.tv_discount_price.text = "\u20B9" + Utils.priceInCoin(item?.discountRate as Double)
                    holder!!.tv_discount_price.paintFlags =
                        holder!!.tv_discount_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    holder!!.tv_discount_price.visible()
                }
                else {
                    holder!!.tv_discount_price.gone()
                }
                // The tag strip appears only for a non-null, non-empty astrologerTag. Otherwise
                // the whole tag layout is hidden, not just its text.
                if (item?.astrologerTag != null && item?.astrologerTag?.length!! > 0){
                    holder!!.tv_astro_tag.text = item?.astrologerTag
                    holder!!.cl_astro_tag.visible()
                } else {
                    holder!!.cl_astro_tag.gone()
                }
            }

            LOADING -> {
                val vh = mHolder as LoadingVH

                // In retry mode the footer shows the error layout with errorMsg, or with
                // error_msg_unknown if nothing was stored. Otherwise it shows only the spinner.
                if (retryPageLoad) {
                    vh.mErrorLayout.visible()
                    vh.mProgressBar.gone()

                    vh.mErrorTxt.text = if (errorMsg != null && errorMsg!!.length > 0) errorMsg else context.getString(R.string.error_msg_unknown)

                } else {
                    vh.mErrorLayout.gone()
                    vh.mProgressBar.visible()
                }
            }
        }
    }

    /**
     * While the footer is present, it is counted here because it lives in mValues.
     */
    override fun getItemCount(): Int {
        return mValues.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 11 entries and isLoadingAdded true, position 10 is LOADING and positions 0
        // to 9 are ITEM. Without the flag, all 11 are ITEM.
        return if (position == mValues.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /*
     ViewHolder classes
    */
    inner class ViewHolder(val mView: View,
                           val itemClick: (AstrologerData) -> Unit,
                           val orderClick: (AstrologerData) -> Unit,
                           val positionClicked : (Int) -> Unit) : RecyclerView.ViewHolder(mView) {
        /**
         * Each child view is looked up once when the holder is created, and every later bind
         * reuses it. The !! makes creation fail at once if the layout lacks an id.
         */
        val iv_astro_profile : CircleImageView = mView.findViewById(R.id.iv_astro_profile)!!
        val tv_astro_name : TextView = mView.findViewById(R.id.tv_astro_name)!!
        val tv_languages : TextView = mView.findViewById(R.id.tv_languages)!!
        val tv_skills : TextView = mView.findViewById(R.id.tv_skills)!!
        val tv_rating : TextView = mView.findViewById(R.id.tv_rating)!!
        val tv_experience : TextView = mView.findViewById(R.id.tv_experience)!!
        val tv_price : TextView = mView.findViewById(R.id.tv_price)!!
        val tv_discount_price : TextView = mView.findViewById(R.id.tv_discount_price)!!
        val tv_chat_call : TextView = mView.findViewById(R.id.tv_chat_call)!!
        val tv_astro_tag : TextView = mView.findViewById(R.id.tv_astro_tag)!!
        val iv_astro_tag_strip : ImageView = mView.findViewById(R.id.iv_astro_tag_strip)!!
        val cl_astro_tag : ConstraintLayout = mView.findViewById(R.id.cl_astro_tag)!!
        val cl_outer_background : ConstraintLayout = mView.findViewById(R.id.cl_outer_background)!!

        init {
            tv_chat_call.setOnClickListener {
                // absoluteAdapterPosition is NO_POSITION while the holder has no bound position,
                // for example during a removal. The guard stops mValues being indexed with -1.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item : AstrologerData = mValues[absoluteAdapterPosition]
                // A button tap reports the item to orderClick and then its position to
                // positionClicked.
                orderClick.invoke(item)
                positionClicked.invoke(absoluteAdapterPosition)
            }
            // A tap anywhere else on the card uses itemClick instead of orderClick. It is followed
            // by the same positionClicked call.
            mView.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item : AstrologerData = mValues[absoluteAdapterPosition]
                itemClick.invoke(item)
                positionClicked.invoke(absoluteAdapterPosition)
            }
        }
    }

    /**
     * Holder for the footer row. The retry button and the whole error layout both route to the
     * same onClick.
     */
    inner class LoadingVH(nView: View) : RecyclerView.ViewHolder(nView),View.OnClickListener {
        val mProgressBar: ProgressBar = nView.findViewById(R.id.loadmore_progress)!!
        val mRetryBtn: ImageButton = nView.findViewById(R.id.loadmore_retry)!!
        val mErrorTxt: TextView = nView.findViewById(R.id.loadmore_errortxt)!!
        val mErrorLayout: LinearLayout = nView.findViewById(R.id.loadmore_errorlayout)!!

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            when (view.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {

                    // The footer switches back to the spinner before the callback asks for a
                    // reload. The empty message keeps the stored errorMsg for the next failure.
                    showRetry(false, "")
                    mCallback.retryPageLoad()

                }
            }
        }
    }

    /*
        Helpers
        _________________________________________________________________________________________________
    */
    fun add(r: AstrologerData) {
        // Appends the item and reports an insertion at the new last index, size - 1.
        mValues?.add(r)
        notifyItemInserted(mValues!!.size - 1)
    }

    /**
     * Status 0 marks the astrologer as not currently active, so the button turns red busy. Status
     * 1 clears only the chat or call flag named by listType, so an active astrologer's button
     * turns grey notify_me. For example, update(3, 1, "call") sets mValues[3].call to false. Any
     * other status changes nothing but still rebinds that row.
     */
    fun update(position: Int, status: Int, listType: String) {
        when (status) {
            0 -> {
                mValues!![position].currentStatus = false
            }
            1 -> {
                if(listType.equals("chat")){
                    mValues!![position].chat = false
                }
                else if (listType.equals("call")) {
                    mValues!![position].call = false
                }
            }
        }
        notifyItemChanged(position)
    }

    fun addLoadingFooter() {
        // The flag is set before add, so when the insert makes the new last row bind,
        // getItemViewType already reports it as LOADING.
        isLoadingAdded = true
        add(AstrologerData())
    }

    fun removeLoadingFooter() {
        // The last entry is removed without checking that it is the footer. Call this only while a
        // footer is present: on an empty list, position is -1 and getItem throws.
        isLoadingAdded = false

        val position = mValues!!.size - 1
        val item = getItem(position)

        if (item != null) {
            mValues!!.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): AstrologerData {
        return mValues!![position]
    }


    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        // Only the last position is rebound, because the footer is the only row that reads
        // retryPageLoad and errorMsg.
        notifyItemChanged(mValues!!.size - 1)

        if (errorMsg.length > 0) {
            this.errorMsg = errorMsg
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever rows before it are inserted or
        // removed.
        return position.toLong()
    }
}
