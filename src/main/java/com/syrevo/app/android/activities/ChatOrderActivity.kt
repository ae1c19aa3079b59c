/*
 * Shows order history as tabs over a ViewPager, with pull-to-refresh on the whole screen. onCreate
 * builds a ChatOrderViewPagerAdapter from the orders_array_chat titles and links the TabLayout to
 * the pager. A pull resets the fragment on the current page to page 0, clears its list and reloads
 * it for the stored user_id. Offline, the pull stops at once and shows a dialog. When the
 * "reviewed" preference is true, onResume clears it and refreshes the adapter, and onDestroy
 * removes it together with "review_position".
 */
package com.syrevo.app.android.activities

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.syrevo.app.android.BaseActivity
import com.syrevo.app.android.R
import com.syrevo.app.android.adapter.ChatOrderViewPagerAdapter
import com.syrevo.app.android.fragments.ChatOrderAllFragment
import com.syrevo.app.android.fragments.ChatOrderCompletedFragment
import com.syrevo.app.android.fragments.ChatOrderMissedFragment
import com.syrevo.app.android.utilities.ContextUtils
import com.syrevo.app.android.utilities.DialogBoxError
import com.syrevo.app.android.utilities.ConnectivityUtil

import java.util.Locale

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

class ChatOrderActivity : BaseActivity() {

    // The screen's views, looked up by id.
    private val chat_order_swipe_main get() = findViewById<SwipeRefreshLayout>(R.id.chat_order_swipe_main)!!
    /**
     * Each access runs findViewById again, because these are get() properties and nothing is
     * cached. The !! throws if the layout lacks the id, so read them only after setContentView.
     */
    private val chat_order_history_vp get() = findViewById<ViewPager>(R.id.chat_order_history_vp)!!
    private val chat_order_tablayout get() = findViewById<TabLayout>(R.id.chat_order_tablayout)!!

    /**
     * Assigned near the end of onCreate; the refresh listener and onResume read it only after
     * onCreate has returned, so it is set by then.
     */
    lateinit var adapter: ChatOrderViewPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_order)
        ContextUtils.bonusPopup(this)
        // The locale comes from the stored "language_id", falling back to "en" when none is saved.
        BaseActivity.dLocale = Locale(sharedPreferenceUtil.getString("language_id", "en").toString())
        val toolbarTitle = getString(R.string.chat_orders)
        setTitle(toolbarTitle)

        chat_order_swipe_main.setOnRefreshListener {
            // instantiateItem returns the fragment for the visible page, reusing the instance the
            // adapter already holds rather than building a new one.
            val fragment =
                adapter.instantiateItem(chat_order_history_vp, chat_order_history_vp.currentItem)
                        as Fragment

            if (ConnectivityUtil.checkInternetConnection(this)) {
                if (fragment is ChatOrderAllFragment) {
                    fragment.run {
                        // Paging restarts from the first page, and the old rows are cleared before
                        // ordrList fetches them again.
                        PAGE_START = 0
                        historyAdapter?.clear()
                        ordrList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                    }
                } else if (fragment is ChatOrderCompletedFragment) {
                    fragment.run {
                        PAGE_START = 0
                        historyAdapter?.clear()
                        ordrList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                    }
                } else {
                    (fragment as ChatOrderMissedFragment).run {
                        PAGE_START = 0
                        historyAdapter?.clear()
                        ordrList(true, sharedPreferenceUtil.getString("user_id", "").toString())
                    }
                }
            } else {
                // The spinner is stopped here because no load starts that could stop it later.
                chat_order_swipe_main.isRefreshing = false
                DialogBoxError.noInternetDialogShow(this)
            }
        }

        val tabLayoutTitles = resources.getStringArray(R.array.orders_array_chat)
        val fragmentManager = supportFragmentManager
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches
        // RESUMED; the others stay STARTED.
        adapter = ChatOrderViewPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabLayoutTitles)
        chat_order_history_vp.adapter = adapter
        // Keeps up to four pages on each side of the current one alive, so switching tabs does not
        // destroy their fragments or their loaded lists.
        chat_order_history_vp.offscreenPageLimit = 4
        chat_order_tablayout.setupWithViewPager(chat_order_history_vp)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared and saved before the refresh, so a single true value causes exactly
        // one adapter refresh.
        if (sharedPreferenceUtil.getBoolean("reviewed", false) == true) {
            sharedPreferenceUtil.run {
                setBoolean("reviewed", false)
                save()
            }
            adapter.refresh()
        }
    }

    fun stopRefresh() {
        chat_order_swipe_main.isRefreshing = false
    }

    fun stopRefreshView(topRowVerticalPosition: Int) {
        // Pull-to-refresh is allowed only for a value of zero or more: -12 disables it and 0
        // enables it.
        chat_order_swipe_main.isEnabled = topRowVerticalPosition >= 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both review keys are dropped when the screen is destroyed, so the next instance starts
        // with no stale review state.
        sharedPreferenceUtil.removeOneItem("review_position")
        sharedPreferenceUtil.removeOneItem("reviewed")
        sharedPreferenceUtil.save()
    }

}
