/*
 * Hosts a tabbed, swipe-to-refresh list of call orders: a ViewPager fed by
 * CallOrderViewPagerAdapter is tied to a TabLayout, and one SwipeRefreshLayout wraps them. A pull
 * reloads only the page currently shown, starting again from page zero, for the stored user id.
 * Shared preferences carry state across screens: onResume consumes a "reviewed" flag to refresh
 * the adapter, and onDestroy removes "review_position" and "reviewed". stopRefresh and
 * stopRefreshView let other code end the spinner or switch the gesture off.
 */
package com.syrevo.app.android.activities

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.CallOrderViewPagerAdapter
import com.syrevo.app.android.fragments.CallOrderAllFragment
import com.syrevo.app.android.fragments.CallOrderCompletedFragment
import com.syrevo.app.android.fragments.CallOrderInprogressFragment
import com.syrevo.app.android.fragments.CallOrderMissedFragment
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import java.util.Locale

class CallOrderActivity : BaseActivity() {

    // The screen's views, looked up by id.
    private val call_order_swipe_main get() = findViewById<SwipeRefreshLayout>(R.id.call_order_swipe_main)!!
    /**
     * Each access calls findViewById again, and the !! throws if the id is absent from the current
     * layout, so these work only after setContentView.
     */
    private val call_order_history_vp get() = findViewById<ViewPager>(R.id.call_order_history_vp)!!
    private val call_order_tablayout get() = findViewById<TabLayout>(R.id.call_order_tablayout)!!
    /**
     * Assigned near the end of onCreate; the refresh listener and onResume read it later, once
     * onCreate has finished.
     */
    lateinit var adapter:CallOrderViewPagerAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_order)

        ContextUtils.bonusPopup(this)
        // Locale built from the stored language id, defaulting to "en" when none is saved.
        dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        val title = getString(R.string.call_orders)
        setTitle(title)

        call_order_swipe_main.setOnRefreshListener {
            // instantiateItem for the current position yields that page's fragment; the type
            // checks below decide which of the four kinds it is.
            val item = adapter.instantiateItem(call_order_history_vp as ViewGroup, call_order_history_vp.currentItem) as Fragment
            // Without a connection the spinner is stopped at once and a dialog shown, so the
            // gesture never stays spinning.
            if (ConnectivityUtil.checkInternetConnection(this)) {
                if (item is CallOrderAllFragment) {
                    // Each branch does the same three steps: reset paging to the first page, empty
                    // the list, then reload with the saved user id, or "" if none is stored.
                    item.PAGE_START = 0
                    item.historyAdapter?.clear()
                    item.orderList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                } else if (item is CallOrderInprogressFragment) {
                    item.PAGE_START = 0
                    item.historyAdapter?.clear()
                    item.orderList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                } else if (item is CallOrderCompletedFragment) {
                    item.PAGE_START = 0
                    item.historyAdapter?.clear()
                    item.orderList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                } else {
                    // Any page that is not one of the other three types is cast here; a fragment
                    // of another type would throw ClassCastException.
                    item as CallOrderMissedFragment
                    item.PAGE_START = 0
                    item.historyAdapter?.clear()
                    item.orderList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                }
            } else {
                call_order_swipe_main.isRefreshing = false
                DialogBoxError.noInternetDialogShow(this)
            }
        }

        val callTitleNames = resources.getStringArray(R.array.orders_array_call)
        adapter = CallOrderViewPagerAdapter(supportFragmentManager, 1, callTitleNames)
        call_order_history_vp.adapter = adapter
        // Keeps up to four pages on each side alive, so switching tabs does not rebuild them and
        // drop their loaded lists.
        call_order_history_vp.offscreenPageLimit = 4
        call_order_tablayout.setupWithViewPager(call_order_history_vp)

    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared and saved before refreshing, so one review leads to one refresh, not
        // one per resume.
        if (sharedPreferenceUtil.getBoolean("reviewed", false) == true) {
            sharedPreferenceUtil.setBoolean("reviewed", false)
            sharedPreferenceUtil.save()
            adapter.refresh()
        }
    }

    fun stopRefresh() {
        call_order_swipe_main.isRefreshing = false
    }

    fun stopRefreshView(topRowVerticalPosition:Int) {
        // The gesture is allowed only while the list's top row is at or below the top edge; e.g.
        // -40 after scrolling down disables it, and 0 enables it again.
        call_order_swipe_main.isEnabled = (topRowVerticalPosition >= 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        sharedPreferenceUtil.removeOneItem("review_position")
        sharedPreferenceUtil.removeOneItem("reviewed")
        sharedPreferenceUtil.save()
    }
}
