/*
 * Supplies the order-history tabs to a ViewPager2. Both the tab count and the fragment chosen for
 * each position depend on whether orderType is "call". Every fragment it creates gets orderType in
 * its arguments Bundle under the key "orderType", so each tab can tell which kind of order it
 * lists. FragmentStateAdapter calls createFragment lazily as pages are needed.
 */
package com.syrevo.app.android.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syrevo.app.android.fragments.AllOrdersFragment
import com.syrevo.app.android.fragments.CompletedOrdersFragment
import com.syrevo.app.android.fragments.InProgressOrdersFragment
import com.syrevo.app.android.fragments.MissedOrdersFragment

class OrderHistoryPagerAdapter(private val orderType: String, fa: FragmentActivity)
    : FragmentStateAdapter(fa) {
    /**
     * For "call" there are four tabs: all, in progress, missed and completed. Any other orderType
     * drops the in-progress tab, leaving all, missed and completed.
     */
    override fun getItemCount(): Int {
        return if (orderType == "call") 4 else 3
    }

    /**
     * Each call builds a new fragment instance. The position-to-fragment mapping must stay in step
     * with getItemCount.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                val allOrdersFragment = AllOrdersFragment()
                val bundle = Bundle()
                bundle.putString("orderType", orderType)
                allOrdersFragment.arguments = bundle
                return allOrdersFragment
            }
            1 -> {
                // Position 1 is in progress only for "call". Otherwise the missed tab moves up to
                // this slot because the in-progress tab is absent.
                if (orderType == "call") {
                    val inProgressOrdersFragment = InProgressOrdersFragment()
                    val bundle = Bundle()
                    bundle.putString("orderType", orderType)
                    inProgressOrdersFragment.arguments = bundle
                    inProgressOrdersFragment
                } else {
                    val missedOrdersFragment = MissedOrdersFragment()
                    val bundle = Bundle()
                    bundle.putString("orderType", orderType)
                    missedOrdersFragment.arguments = bundle
                    missedOrdersFragment
                }
            }
            2 -> {
                // For "call", missed sits at position 2. For the three-tab case, position 2 is the
                // last tab, completed.
                if (orderType == "call") {
                    val missedOrdersFragment = MissedOrdersFragment()
                    val bundle = Bundle()
                    bundle.putString("orderType", orderType)
                    missedOrdersFragment.arguments = bundle
                    missedOrdersFragment
                } else {
                    val completedOrdersFragment = CompletedOrdersFragment()
                    val bundle = Bundle()
                    bundle.putString("orderType", orderType)
                    completedOrdersFragment.arguments = bundle
                    completedOrdersFragment
                }
            }
            // Position 3 exists only when the count is 4, that is, for "call".
            3 -> {
                val completedOrdersFragment = CompletedOrdersFragment()
                val bundle = Bundle()
                bundle.putString("orderType", orderType)
                completedOrdersFragment.arguments = bundle
                completedOrdersFragment
            }
            else -> {
                val completedOrdersFragment = CompletedOrdersFragment()
                val bundle = Bundle()
                bundle.putString("orderType", orderType)
                completedOrdersFragment.arguments = bundle
                completedOrdersFragment
            }
        }
    }

    /**
     * Tells ViewPager2 that every item may have changed. orderType is a val, so the tab count
     * stays the same.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
