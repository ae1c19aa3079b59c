/*
 * Feeds a RecyclerView with a paged list of call orders. Each row shows status, price, duration
 * and astrologer image, and tapping a row builds and shows a details dialog. The backing list is
 * the caller's ordersList itself. A blank CallOrderData appended by addLoadingFooter sits in that
 * list as the last row, and while isLoadingAdded is set, getItemViewType draws it as a
 * progress/retry footer instead of an order. The footer must stay last, so removeLoadingFooter has
 * to run before addAll of a new page. The footer's retry tap clears the error state and calls
 * PaginationAdapterCallback.retryPageLoad.
 */
package com.syrevo.app.android.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.activities.AstrologerDetailsActivity
import com.syrevo.app.android.activities.ReviewActivity
import com.syrevo.app.android.model.CallOrderData
import com.syrevo.app.android.utilities.PaginationAdapterCallback
import com.syrevo.app.android.utilities.Utils
import com.syrevo.app.android.utilities.gone
import com.syrevo.app.android.utilities.invisible
import com.syrevo.app.android.utilities.loadAppImg
import com.syrevo.app.android.utilities.loadImg
import com.syrevo.app.android.utilities.visible
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

/**
 * ordersList is used directly rather than copied, so add/remove here also change the caller's
 * list. The position lambda receives the adapter position of a row whose review button was tapped
 * in the list.
 */
class CallOrderHistoryAdapter(
    val context: Context,
    private val mCallback: PaginationAdapterCallback,
    val ordersList: ArrayList<CallOrderData>,
    val reviewClick:(CallOrderData)->Unit,
    val position:(Int)->Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; 0 is an order row and 1 is the pagination footer.
     */
    val ITEM = 0
    val LOADING = 1
    val callOrderData: ArrayList<CallOrderData> = ArrayList()

    /**
     * True while the last element of ordersList is the placeholder added by addLoadingFooter;
     * getItemViewType reads it to decide whether the last row is a footer.
     */
    private var isLoadingAdded = false
    /**
     * When true, the footer binds its error layout and message instead of the spinner; it is set
     * through showRetry.
     */
    private var retryPageLoad = false

    /**
     * Kept across showRetry calls that pass an empty message, so the footer keeps showing the last
     * non-empty error.
     */
    private var errorMsg: String = ""

    /**
     * getItemViewType only yields ITEM or LOADING, so one of the two branches always assigns
     * viewHolder. Here position is the constructor's lambda, passed on to the holder for review
     * taps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        var viewHolder: RecyclerView.ViewHolder? = null

        if (viewType == ITEM) {
            val v1 = inflater.inflate(R.layout.item_order_history, parent, false)

            viewHolder = ViewHolder(v1,reviewClick,position)

        } else if (viewType == LOADING) {
            val v2 = inflater.inflate(R.layout.item_progress, parent, false)

            viewHolder = LoadingVH(v2)
        }

        return viewHolder!!
    }


    /**
     * Inside this method the Int parameter position shadows the constructor's position lambda. The
     * dialog and review listeners below therefore capture the bind-time index, not the lambda.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        var holder: RecyclerView.ViewHolder = mHolder
        when (getItemViewType(position)) {
            ITEM -> {

                holder = mHolder as CallOrderHistoryAdapter.ViewHolder

                // The review group is shown only for completed orders not yet rated. For example,
                // status "completed" with israted false shows it, and "completed" with israted
                // true hides it. Any other status hides it. israted is read with !!, so it must be
                // set on completed orders. Both branches set visibility, so a recycled holder
                // never keeps the previous item's state.
                if (ordersList[position].status == "completed"){
                    if (ordersList[position].israted!!){
                        holder.group.gone()
                    }else{
                        holder.group.visible()
                    }
                }else{
                    holder.group.gone()
                }

                holder.call_icn.loadAppImg(R.drawable.orange_call_icon_orders,context)


                // The dialog is created anew on every tap and is filled from the item at the
                // bind-time position.
                holder.mView.setOnClickListener {


                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    dialog.setContentView(R.layout.dialog_order_details)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The cast means this adapter must be constructed with a BaseActivity as its
                    // context; later steps also use its sharedPreferenceUtil.
                    val call_blue = dialog.findViewById<TextView>(R.id.call)!!
                    call_blue.text = (context as BaseActivity).getString(R.string.call)
                    val icon_call_its = dialog.findViewById<ImageView>(R.id.icon_call_dialog)!!
                    icon_call_its.loadAppImg(R.drawable.orange_call_icon_orders, context)


                    val pandit_name_order_tv = dialog.findViewById<TextView>(R.id.pandit_name_order_tv)!!
                    pandit_name_order_tv.text = ordersList[position].astrologerName?.capitalize(Locale.getDefault())
                    val earnings_tv_it = dialog.findViewById<TextView>(R.id.earnings)!!
                    // Total, real-coin and promotional-coin amounts are all formatted by
                    // Utils.priceInCoin. totalAmount, price and pcCoins are read with !!, so they
                    // must be non-null for every order that can be tapped.
                    earnings_tv_it.text = "₹"+ Utils.priceInCoin(ordersList[position].totalAmount!!)
                    val real_coins_earnings = dialog.findViewById<TextView>(R.id.real_coins_earnings)!!
                    real_coins_earnings.text = "₹"+ Utils.priceInCoin(ordersList[position].price!!)
                    val promotional_coins_earnings = dialog.findViewById<TextView>(R.id.promotional_coins_earnings)!!
                    promotional_coins_earnings.text = "₹"+ Utils.priceInCoin(ordersList[position].pcCoins!!)

                    val order_id = dialog.findViewById<TextView>(R.id.order_id)!!
                    order_id.text = ordersList[position].orderId
                    // Both the header time and the start time field show startTime.
                    val time = dialog.findViewById<TextView>(R.id.time)!!
                    time.text = ordersList[position].startTime
                    val timeStart = dialog.findViewById<TextView>(R.id.time_start)!!
                    timeStart.text = ordersList[position].startTime
                    val time_end = dialog.findViewById<TextView>(R.id.time_end)!!
                    time_end.text = ordersList[position].endTime

                    val profile_container = dialog.findViewById<ConstraintLayout>(R.id.profile_container_cl)!!
                    // The astrologer id goes to AstrologerDetailsActivity through shared
                    // preferences, not intent extras. The value is saved before startActivity so
                    // the new screen can read it.
                    profile_container.setOnClickListener {
                        val intent = Intent(context, AstrologerDetailsActivity::class.java)
                        (context as BaseActivity).sharedPreferenceUtil.setString(
                            "astrologer_id",
                            ordersList[position].astrologerId!!
                        )
                        (context as BaseActivity).sharedPreferenceUtil.save()
                        context.startActivity(intent)
                        dialog.dismiss()
                    }

                    var status = ordersList[position].status


                    // Status strings map to three states: "completed", "in-progress", and
                    // everything else (including null), which is shown as missed. The row binding
                    // below uses the same mapping.
                    if (status == "completed") {

                        // Completed re-shows the end time views, since the other branches hide
                        // them.
                        val status_txt = dialog.findViewById<TextView>(R.id.status_txt)!!
                        status_txt.text = context.resources.getString(R.string.completed)
                        status_txt.setTextColor(ContextCompat.getColor(context, R.color.green))
                        val status_icn = dialog.findViewById<ImageView>(R.id.status_icn)!!
                        status_icn.loadAppImg(R.drawable.completed, context)

                        val time_end_txt = dialog.findViewById<TextView>(R.id.time_end_txt)!!
                        time_end_txt.visible()
                        val time_end = dialog.findViewById<TextView>(R.id.time_end)!!
                        time_end.visible()

                    }

                    else if (status == "in-progress") {

                        // Ongoing calls hide the end time and the total earnings because the call
                        // has no final values yet.
                        val status_txt = dialog.findViewById<TextView>(R.id.status_txt)!!
                        status_txt.text = context.resources.getString(R.string.ongoing)
                        status_txt.setTextColor(ContextCompat.getColor(context, R.color.blueprog))
                        val status_icn = dialog.findViewById<ImageView>(R.id.status_icn)!!
                        status_icn.loadAppImg(R.drawable.inprogress, context)

                        val time_end_txt = dialog.findViewById<TextView>(R.id.time_end_txt)!!
                        time_end_txt.gone()
                        val time_end = dialog.findViewById<TextView>(R.id.time_end)!!
                        time_end.gone()
                        earnings_tv_it.invisible()

                        val icon_missed_call = dialog.findViewById<ImageView>(R.id.icon_missed_call)!!
                        icon_missed_call.invisible()

                    }

                    else {

                        // Missed calls hide the time spent and the whole coin breakdown, leaving
                        // only identity, order id and start time.
                        val status_txt = dialog.findViewById<TextView>(R.id.status_txt)!!
                        status_txt.text = context.resources.getString(R.string.missed)
                        status_txt.setTextColor(ContextCompat.getColor(context, R.color.red))
                        val status_icn = dialog.findViewById<ImageView>(R.id.status_icn)!!
                        status_icn.loadAppImg(R.drawable.missed_call, context)

                        val time_end_txt = dialog.findViewById<TextView>(R.id.time_end_txt)!!
                        time_end_txt.gone()
                        val time_end = dialog.findViewById<TextView>(R.id.time_end)!!
                        time_end.gone()
                        earnings_tv_it.invisible()

                        val icon_missed_call = dialog.findViewById<ImageView>(R.id.icon_missed_call)!!
                        icon_missed_call.invisible()


                        val time_spent_missed = dialog.findViewById<TextView>(R.id.earnings_txt)!!
                        time_spent_missed.gone()
                        val time_spent_mi = dialog.findViewById<TextView>(R.id.time_spent)!!
                        time_spent_mi.invisible()
                        val time_spent_txt = dialog.findViewById<TextView>(R.id.time_spent_txt)!!
                        time_spent_txt.gone()
                        val promotional_coins_txt = dialog.findViewById<TextView>(R.id.promotional_coins_txt)!!
                        promotional_coins_txt.gone()
                        val real_coins_txt = dialog.findViewById<TextView>(R.id.real_coins_txt)!!
                        real_coins_txt.gone()
                        val rc_iv = dialog.findViewById<ImageView>(R.id.rc_iv)!!
                        rc_iv.gone()
                        val rcec_tv_it = dialog.findViewById<TextView>(R.id.real_coins_earnings)!!
                        rcec_tv_it.gone()
                        val pcec_tv_it = dialog.findViewById<TextView>(R.id.promotional_coins_earnings)!!
                        pcec_tv_it.gone()
                        val pc_iv = dialog.findViewById<ImageView>(R.id.pc_iv)!!
                        pc_iv.gone()
                    }

                    // With no image URL, the dialog keeps whatever image its layout declares; the
                    // list row instead falls back to the launcher icon.
                    if (ordersList[position].astrologerImage != "" && ordersList[position].astrologerImage != null) {
                        val userImg = dialog.findViewById<CircleImageView>(R.id.user_img)!!
                        userImg.loadImg(
                            ordersList[position].astrologerImage!!, (context as BaseActivity).applicationContext!!
                        )
                    }

                    // When duration is null, time_spent keeps its layout text. For missed calls it
                    // is already invisible from the branch above.
                    if (ordersList[position].duration != null) {
                        val duraTotalIt = dialog.findViewById<TextView>(R.id.time_spent)!!
                        duraTotalIt.text = Utils.getDuration(ordersList[position].duration!!)
                    }

                    // Same rule as the row: the dialog's review group appears only for completed,
                    // unrated orders.
                    if (ordersList[position].status == "completed") {
                        if (ordersList[position].israted!!){
                            val group = dialog.findViewById<Group>(R.id.group)!!
                            group.gone()
                        }else{
                            val group = dialog.findViewById<Group>(R.id.group)!!
                            group.visible()
                        }
                    }else{
                        val group = dialog.findViewById<Group>(R.id.group)!!
                        group.gone()
                    }

                    val llReview = dialog.findViewById<ConstraintLayout>(R.id.review_buttonas)!!
                    // This path opens ReviewActivity directly with the order's details and the
                    // bind-time position. It does not go through the reviewClick callback used by
                    // the row's own review button.
                    llReview.setOnClickListener {

                        val intent = Intent(context, ReviewActivity::class.java)

                        intent.putExtra(
                            "orderId",
                            ordersList[position].orderId
                        )
                        intent.putExtra("type", "call")
                        intent.putExtra("position", position)
                        intent.putExtra(
                            "astroimage",
                            ordersList[position].astrologerImage
                        )
                        intent.putExtra(
                            "name",
                            ordersList[position].astrologerName
                        )
                        context.startActivity(intent)

                        dialog.dismiss()
                    }

                    dialog.show()

                }


                // The row shows the consumed amount only for completed calls; ongoing and missed
                // calls keep its space but make it invisible.
                var status = ordersList[position].status

                if (status == "completed") {

                    holder.status_text.text = context.resources.getString(R.string.completed)
                    holder.status_text.setTextColor(ContextCompat.getColor(context, R.color.green))
                    holder.status_icon.loadAppImg(R.drawable.completed, context)
                    holder.amount_consumed.visible()

                } else if (status == "in-progress") {

                    holder.status_text.text = context.resources.getString(R.string.ongoing)
                    holder.status_text.setTextColor(ContextCompat.getColor(context, R.color.blueprog))
                    holder.status_icon.loadAppImg(R.drawable.inprogress, context)
                    holder.amount_consumed.invisible()

                } else {

                    holder.status_text.text = context.resources.getString(R.string.missed)
                    holder.status_text.setTextColor(ContextCompat.getColor(context, R.color.red))
                    holder.status_icon.loadAppImg(R.drawable.missed_call, context)
                    holder.amount_consumed.invisible()

                }

                if (ordersList[position].duration != null) {
                    holder.time_consumed.text = Utils.getDuration(ordersList[position].duration!!)
                    // A recycled holder may have hidden this view for an earlier item
                    holder.time_consumed.visible()
                } else {
                    holder.time_consumed.gone()
                }

                // totalAmount is read with !! here as well, so every bound order must carry it.
                holder.amount_consumed.text = "₹"+ Utils.priceInCoin(ordersList[position].totalAmount!!)
                holder.id_order_data.text = ordersList[position].orderId
                holder.pandit_name_order.text =
                    ordersList[position].astrologerName?.capitalize(Locale.getDefault())
                holder.text_date.text = ordersList[position].startTime

                // Empty and null image values both fall back to the app launcher mipmap, so a
                // recycled row never shows the previous item's picture.
                if (ordersList[position].astrologerImage != "" && ordersList[position].astrologerImage != null) {
                    holder.pandit_image_order.loadImg(
                        ordersList[position].astrologerImage!!,
                        context.applicationContext!!
                    )
                } else {
                    holder.pandit_image_order.loadImg(
                        R.mipmap.syrevo_launcher,
                        context.applicationContext!!
                    )
                }


            }

            LOADING -> {

                // The footer switches between spinner and error layout on retryPageLoad, and each
                // branch sets both views so a rebind after showRetry fully flips the state.
                val loadingVH = mHolder as CallOrderHistoryAdapter.LoadingVH

                if (retryPageLoad) {

                    loadingVH.mProgressBar.gone()
                    loadingVH.mErrorLayout.visible()

                    // An empty stored message falls back to the generic unknown-error string. For
                    // example, if showRetry has only ever been called with "", this shows
                    // R.string.error_msg_unknown.
                    loadingVH.mErrorTxt.text =
                        if (errorMsg != null && (errorMsg?.isNotEmpty() == true)) errorMsg else context.getString(
                            R.string.error_msg_unknown
                        )

                } else {

                    loadingVH.mProgressBar.visible()
                    loadingVH.mErrorLayout.gone()

                }
            }
        }
    }

    /**
     * The count includes the footer placeholder while it is present, because the placeholder lives
     * in ordersList.
     */
    override fun getItemCount(): Int {
        return ordersList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last index can be a footer, and only while isLoadingAdded is true. For example,
        // with 11 elements and the flag set, index 10 is LOADING and 0 to 9 are ITEM.
        return if (position == ordersList.size - 1 && isLoadingAdded)
            LOADING
        else
            ITEM
    }

    /**
     * Each insert is notified as a single item at the end. addAll therefore posts one insert per
     * element rather than a range change.
     */
    fun add(r: CallOrderData) {
        ordersList.add(r)
        notifyItemInserted(ordersList.size - 1)
    }

    fun addAll(moveResults: MutableList<CallOrderData>) {
        if (moveResults.size > 0) {
            for (result in moveResults) {
                add(result)
            }
        }
    }


    /**
     * The element is found by equals via indexOf; if it is not in the list, nothing is removed or
     * notified.
     */
    fun remove(r: CallOrderData) {
        var position = ordersList.indexOf(r)
        if (position > -1) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * The footer flag is cleared first so that no index is treated as LOADING while elements are
     * removed. Each pass removes the current first element, which also removes the footer
     * placeholder if it is present.
     */
    fun clear() {
        isLoadingAdded = false
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    /**
     * Appends an empty CallOrderData as the footer's data slot; getItemViewType then reports it as
     * LOADING because it is last and the flag is set.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(CallOrderData())
    }

    /**
     * Assumes addLoadingFooter ran earlier, so the last element is the placeholder. Clearing the
     * flag before removing makes the new last element bind as an ordinary order.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false

        val position = ordersList.size - 1
        val result = getItem(position)

        if (result != null) {
            ordersList.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun getItem(position: Int): CallOrderData {
        return ordersList[position]
    }


    /**
     * Only the last row is rebound, since that is where the footer sits. An empty errorMsg leaves
     * the stored message unchanged, so showRetry(false, "") from the retry tap does not erase it.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(ordersList.size - 1)

        if (errorMsg.isNotEmpty()) {
            this.errorMsg = errorMsg
        }
    }


    /*
    ViewHolder
     */
    inner class ViewHolder(val mView: View,val reviewClick: (CallOrderData) -> Unit,val position: (Int) -> Unit) : RecyclerView.ViewHolder(mView) {

        val pandit_name_order: TextView = mView.findViewById<TextView>(R.id.pandit_name_order)!!
        val id_order_data: TextView = mView.findViewById<TextView>(R.id.id_order_data)!!
        val amount_consumed: TextView = mView.findViewById<TextView>(R.id.amount_consumed)!!
        val text_date: TextView = mView.findViewById<TextView>(R.id.text_date)!!
        val call_icn: ImageView = mView.findViewById<ImageView>(R.id.icon_call)!!
        val pandit_image_order: CircleImageView = mView.findViewById<CircleImageView>(R.id.pandit_image_order)!!
        val review_txt: ConstraintLayout = mView.findViewById<ConstraintLayout>(R.id.review_button)!!
        val time_consumed: TextView = mView.findViewById<TextView>(R.id.time_consumed)!!
        val group: Group = mView.findViewById<Group>(R.id.group)!!
        val status_icon: ImageView = mView.findViewById<ImageView>(R.id.status_icn)!!
        val status_text: TextView = mView.findViewById<TextView>(R.id.status_txt)!!



        /**
         * The listener is attached once per holder and looks up the item by
         * absoluteAdapterPosition at tap time, so it follows the item after inserts and removals.
         * A tap is ignored while the holder has NO_POSITION, such as during removal. reviewClick
         * receives the order first, then the position lambda receives its index.
         */
        init {
            review_txt.setOnClickListener{
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                reviewClick(ordersList[absoluteAdapterPosition])
                position(absoluteAdapterPosition)
            }
        }
    }


    inner class LoadingVH(nView: View) : RecyclerView.ViewHolder(nView), View.OnClickListener {

        val mProgressBar: ProgressBar = nView.findViewById<ProgressBar>(R.id.loadmore_progress)!!
        val mRetryBtn: ImageButton = nView.findViewById<ImageButton>(R.id.loadmore_retry)!!
        val mErrorTxt: TextView = nView.findViewById<TextView>(R.id.loadmore_errortxt)!!
        val mErrorLayout: LinearLayout = nView.findViewById<LinearLayout>(R.id.loadmore_errorlayout)!!

        init {
            mRetryBtn.setOnClickListener(this)
            mErrorLayout.setOnClickListener(this)
        }

        /**
         * The retry button and the whole error layout both trigger a retry. showRetry(false, "")
         * runs first so the footer rebinds to the spinner before the callback starts the reload.
         */
        override fun onClick(v: View) {
            when (v.id) {
                R.id.loadmore_retry, R.id.loadmore_errorlayout -> {
                    showRetry(false, "")
                    mCallback.retryPageLoad()
                }
            }
        }
    }

}
