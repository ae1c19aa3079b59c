/*
 * Shows the order history for one order type, taken from the intent extra "orderType", as
 * swipeable tabs of fragments in a ViewPager2 linked to a TabLayout, inside a swipe-to-refresh
 * container. onCreate binds the views by hand, then sets the toolbar title, tab labels, tab
 * gravity and offscreen page count for that type, and attaches the tab mediator and refresh
 * listener. The companion helpers take the activity as an argument, so they can read its private
 * tab labels, binding and type to label a tab or reload the visible page. showOrderDetails opens a
 * dialog for one order. The "reviewed" preference flag is reset in onResume, and the review keys
 * are removed in onDestroy.
 */
package com.syrevo.app.android.activities

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.library.extensions.gone
import com.library.extensions.invisible
import com.library.extensions.visible
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.ReportSubmitClickListener
import com.syrevo.app.android.adapter.OrderPagerAdapter
import com.syrevo.app.android.databinding.CommonToolbarBinding
import com.syrevo.app.android.databinding.OrderDetailsDialogBinding
import com.syrevo.app.android.databinding.OrderHistoryBinding
import com.syrevo.app.android.fragments.OrderHistoryFragment
import com.syrevo.app.android.fragments.CompletedOrderHistoryFragment
import com.syrevo.app.android.fragments.OrdersHistoryFragment
import com.syrevo.app.android.fragments.OrdersInProgressFragment
import com.syrevo.app.android.model.OrderHistoryData
import com.syrevo.app.android.ui.adapter.ActionClickListener
import com.syrevo.app.android.utilities.AppDialogs
import com.syrevo.app.android.utilities.AppUtils
import com.syrevo.app.android.utilities.CustomSwipeToRefresh
import com.syrevo.app.android.utilities.DateFormatter
import com.syrevo.app.android.utilities.NetworkState
import com.syrevo.app.android.utilities.SharedPreferenceUtil
import com.syrevo.app.android.utilities.ViewUtils
import java.util.Locale

class OrderHistoryActivity : BaseActivity() {

    /**
     * Built in onCreate from orderType, and asked to notify its data set in onDestroy.
     */
    private var adapter: OrderPagerAdapter? = null
    /**
     * Built by hand in onCreate; the nullable type lets the refresh helpers run as no-ops when it
     * is null.
     */
    private var binding: OrderHistoryBinding? = null
    private lateinit var view: View
    /**
     * Filled in onCreate; configureTab throws if it reads this before then.
     */
    private lateinit var tabItems: Array<String>
    /**
     * onCreate replaces this default; a missing extra becomes the string "null", which matches
     * neither "chat" nor "call" and so takes the video branch.
     */
    private var orderType: String = "video"

    /**
     * Opens a centered dialog for one order, sized to 90% of the screen width (a 1080 px wide
     * screen gives 972 px) with wrap-content height. It does nothing once the activity is
     * finishing. AppDialogs keeps context and preferences in shared fields, which are pointed at
     * this activity here before its helpers are called below.
     */
    fun showOrderDetails(data: OrderHistoryData,position: Int, tvReviewClick: TextView) {

        if (!isFinishing) {
            val dialog = Dialog(this)
            AppDialogs.context = this
            AppDialogs.sharedPreferenceUtil = SharedPreferenceUtil(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.window!!.setGravity(Gravity.CENTER_VERTICAL)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val dialogBinding = OrderDetailsDialogBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(dialogBinding.root)

            val width = (this.resources.displayMetrics.widthPixels * 0.90).toInt()
            val height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window!!.setLayout(width, height)

            val currency = AppUtils.getCurrencySymbol(this)

            // Only "chat" and "video" get their own label and icon; any other type, "call"
            // included, gets the call label and icon.
            if (orderType == "chat"){
                dialogBinding.tvCall.text = getString(R.string.chat)
                ViewUtils.loadImageResource(dialogBinding.ivCall, R.drawable.chat_icon_orange_new, this)

            }else if (orderType == "video"){
                dialogBinding.tvCall.text = getString(R.string.video_call)
                dialogBinding.ivCall.setImageResource(R.drawable.ic_video_icon)
                ImageViewCompat.setImageTintList(
                    dialogBinding.ivCall,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textOrange))
                )

            }else{
                dialogBinding.tvCall.text = getString(R.string.call)

                dialogBinding.ivCall.setImageResource(R.drawable.ic_call__new_list)
                ImageViewCompat.setImageTintList(
                    dialogBinding.ivCall,
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.textOrange))
                )
            }

            // Drop the fractional-seconds part of the timestamp before formatting
            val date =   data.createdDate.toString().split(".")[0]
            dialogBinding.timeStart.text = DateFormatter.convertDateFormat(9,date)

            // Status is matched ignoring case. "COMPLETED" shows the review link unless rated is
            // true (null counts as not rated). "in-progress" shows as ongoing, and every other
            // status shows as missed. The two non-completed cases hide the earnings and time-spent
            // rows.
            if (data.orderStatus.equals("COMPLETED",true)) {
                if (data.rated == true){
                    dialogBinding.tvReview.gone()
                }else{
                    dialogBinding.tvReview.visible()
                }
                dialogBinding.tvStatus.text = this.resources.getString(R.string.completed)
                dialogBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.status_color))

                ViewUtils.loadImageResource(dialogBinding.ivStatus, R.drawable.completed, this)
                val duration = data.duration

                // With a null duration, timeSpent keeps its layout text.
                duration?.let {
                    val formattedDuration = AppUtils.formatDuration(it)
                    dialogBinding.timeSpent.text = formattedDuration
                }

            } else if (data.orderStatus.equals("in-progress",true)) {
                dialogBinding.tvReview.gone()

                dialogBinding.tvStatus.text = this.resources.getString(R.string.ongoing)
                dialogBinding.tvStatus.setTextColor(this.resources.let { it1 -> ContextCompat.getColor(this, R.color.blueprog) })

                ViewUtils.loadImageResource(dialogBinding.ivStatus, R.drawable.inprogress, this)
                dialogBinding.earnings.invisible()
                dialogBinding.earningsTxt.gone()
                dialogBinding.timeSpentTxt.gone()

            } else {
                dialogBinding.tvReview.gone()

                dialogBinding.tvStatus.text = this.resources.getString(R.string.missed)
                dialogBinding.tvStatus.setTextColor(this.resources.let { it1 -> ContextCompat.getColor(this, R.color.red) })
                ViewUtils.loadImageResource(dialogBinding.ivStatus, R.drawable.missed_call, this)
                dialogBinding.earnings.invisible()
                dialogBinding.earningsTxt.gone()
                dialogBinding.timeSpentTxt.gone()
            }
            // A null name becomes empty. Otherwise only a lowercase first letter is title-cased,
            // so "abc def" becomes "Abc def".
            val name = data.astrologerName ?: ""
            val formatted = if (name.isNotEmpty()) {
                name.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
            } else name

            dialogBinding.tvAstroName.text = formatted

            // Unlike the status check, this match is case-sensitive: only these three exact values
            // show the currency symbol plus the formatted amount, and anything else, null
            // included, shows the free label.
            if (data.deductionType == "PAID" || data.deductionType == "PERSONAL_CONSULTATION" ||
                data.deductionType == "EMERGENCY_CALL") {
                dialogBinding.earnings.text = currency+AppUtils.formatWholeNumber(data.totalAmount)
            } else {
                dialogBinding.earnings.text = getString(R.string.free)
            }
            dialogBinding.orderId.text = data.orderId.toString()

            val imageUrl = data.astrologerImage
            // The remote image loads only for a non-null, non-empty URL, but the position-based
            // background is applied either way.
            if (imageUrl != null && imageUrl != "") {
                ViewUtils.loadImageResized(dialogBinding.userImg, imageUrl, this)
            }

            AppDialogs.setAstroProfileBackground(position,dialogBinding.userImg,this)

            dialogBinding.profileContainerCl.setOnClickListener( ActionClickListener(7,data,dialog) )
            // The review listener gets the caller's tvReviewClick view and this dialog's binding,
            // so it can update both the list row and the dialog.
            dialogBinding.tvReview.setOnClickListener(
                ReportSubmitClickListener(
                    orderType,
                    data,
                    dialog,
                    tvReviewClick,
                    dialogBinding)
            )

            dialog.show()
        }

    }

    fun hideRefreshing() {
        // Stops the spinner; does nothing if the binding has not been built.
        binding?.swipeOrderHistory?.isRefreshing = false
    }


    fun setRefreshEnabled(position: Int) {
        // Refresh stays enabled for any position of 0 or more; a negative value such as -1 turns
        // it off.
        binding?.swipeOrderHistory?.isEnabled = (position >= 0)
    }

    companion object{
        @JvmStatic
        fun configureTab(activity: OrderHistoryActivity, tab: TabLayout.Tab, position: Int) {
            // Labels a tab from the type-specific string array; a position past the array's end
            // throws.
            tab.text = activity.tabItems[position]
        }

        @JvmStatic
        fun refreshCurrentTab(activity: OrderHistoryActivity) {
            val position = activity.binding?.vpOrderHistory?.currentItem
            val fm = activity.supportFragmentManager

            // ViewPager2 tags its fragments "f" + page index
            val currentFragment = when (position) {
                0 -> fm.findFragmentByTag("f0") as OrderHistoryFragment?
                1 -> if (activity.orderType == "call")
                    fm.findFragmentByTag("f1") as OrdersInProgressFragment?
                else
                    fm.findFragmentByTag("f1") as OrdersHistoryFragment?
                2 -> if (activity.orderType == "call")
                    fm.findFragmentByTag("f2") as OrdersHistoryFragment?
                else
                    fm.findFragmentByTag("f2") as CompletedOrderHistoryFragment?
                else -> fm.findFragmentByTag("f3") as CompletedOrderHistoryFragment?
            }

            if (NetworkState.isNetworkAvailable(activity)) {
                // Every branch runs the same three steps: reset the paging start, clear the
                // adapter's orders, then load with true. Only the completed fragment names its
                // adapter and loader differently.
                when (currentFragment) {
                    is OrderHistoryFragment -> {
                        currentFragment.resetPageStart()
                        currentFragment.getAdapter()?.clearOrders()
                        currentFragment.fetchOrders(true)
                    }
                    is OrdersInProgressFragment -> {
                        currentFragment.resetPageStart()
                        currentFragment.getAdapter()?.clearOrders()
                        currentFragment.fetchOrders(true)
                    }
                    is CompletedOrderHistoryFragment -> {
                        currentFragment.resetPageStart()
                        currentFragment.adapter?.clearOrders()
                        currentFragment.loadOrders(true)
                    }
                    else -> {
                        val historyFragment = currentFragment as OrdersHistoryFragment
                        historyFragment.resetPageStart()
                        historyFragment.getAdapter()?.clearOrders()
                        historyFragment.fetchOrders(true)
                    }
                }
            } else {
                // Offline, the spinner is stopped here so it does not keep spinning behind the
                // no-internet dialog.
                activity.binding?.swipeOrderHistory?.isRefreshing = false
                AppDialogs.showNoInternetDialog(activity)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inflater = layoutInflater
        // The layout is inflated with no parent. Each required child is looked up by id and fails
        // fast with a NullPointerException naming the missing resource, before the binding is
        // built from them.
        val root = inflater.inflate(R.layout.activity_order_history, null, false) as LinearLayout

        val appbarView = root.findViewById<View>(R.id.appbar)
        val appbar = appbarView?.let { CommonToolbarBinding.bind(it) }
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.appbar))

        val swipeOrderHistory = root.findViewById<CustomSwipeToRefresh>(R.id.swipe_order_history)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.swipe_order_history))

        val tabOrderHistory = root.findViewById<TabLayout>(R.id.tab_order_history)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tab_order_history))

        val vpOrderHistory = root.findViewById<ViewPager2>(R.id.vp_order_history)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.vp_order_history))

        binding = OrderHistoryBinding(
            root,
            appbar,
            swipeOrderHistory,
            tabOrderHistory,
            vpOrderHistory
        )

        view = binding!!.root
        // The content view is set before the BaseActivity calls below and before any
        // binding-dependent setup.
        setContentView(view)
        fetchGifts()
        checkWalletBalance(0,0,false,false,"orderHistory")

        orderType = intent.getStringExtra("orderType").toString()

        // Chat and the video fallback share the chat tab labels and fill the tab width. Call uses
        // its own labels with start gravity, which lets its larger tab set sit from the left edge.
        if (orderType == "chat"){
            setupToolbar(getString(R.string.chat_orders), binding!!.appbar)
            tabItems = resources.getStringArray(R.array.orders_array_chat)
            binding!!.tabOrderHistory.tabGravity = TabLayout.GRAVITY_FILL

        }else if (orderType == "call"){
            setupToolbar(getString(R.string.call_orders), binding!!.appbar)
            tabItems = resources.getStringArray(R.array.orders_array_call)
            binding!!.tabOrderHistory.tabGravity = TabLayout.GRAVITY_START

        }else{
            setupToolbar(getString(R.string.video_orders), binding!!.appbar)
            tabItems = resources.getStringArray(R.array.orders_array_chat)
            binding!!.tabOrderHistory.tabGravity = TabLayout.GRAVITY_FILL

        }

        // The pager adapter receives the same type string, so its pages line up with the tab
        // labels chosen above and with the tag mapping in refreshCurrentTab.
        adapter = OrderPagerAdapter(orderType,this)
        binding!!.vpOrderHistory.adapter = adapter

        // The limit of 4 for call and 3 otherwise is at least the page count minus one, so each
        // page's fragment stays created and can be found by its "f" tag when refreshing.
        val offscreenLimit = if (orderType == "call") 4 else 3
        binding!!.vpOrderHistory.offscreenPageLimit = offscreenLimit

        // TabLayoutMediator needs the ViewPager2 adapter set before attach, which is why this
        // comes after the adapter assignment.
        TabLayoutMediator(
            binding!!.tabOrderHistory,
            binding!!.vpOrderHistory,
            OrderHistoryTabListener(this)
        ).attach()


        // A separate listener instance handles pull-to-refresh, with the activity passed in the
        // same way.
        binding!!.swipeOrderHistory.setOnRefreshListener(
            OrderHistoryTabListener(this)
        )
    }
    override fun onDestroy() {
        // Notifies the adapter before super.onDestroy, then removes both review keys and saves, so
        // a later launch starts without them.
        adapter?.notifyDataSetChanged()
        super.onDestroy()
        sharedPreferenceUtil?.remove("review_position")
        sharedPreferenceUtil?.remove("reviewed")
        sharedPreferenceUtil?.save()
    }

    override fun onResume() {
        super.onResume()
        // A true "reviewed" flag is handled once: it is set back to false and saved, so the next
        // resume sees false.
        val reviewsubmitted = sharedPreferenceUtil?.getBoolean("reviewed",false)
        if (reviewsubmitted == true){
            sharedPreferenceUtil?.putBoolean("reviewed",false)
            sharedPreferenceUtil?.save()
        }
    }


}
