/*
 * Supplies the ViewPager2 pages of the order-history screen for one order type. getItemCount fixes
 * how many tabs exist, and createFragment builds a new fragment for each position. Every fragment
 * gets orderType as an argument under the "orderType" key, so the page can read which kind of
 * order it lists. FragmentStateAdapter keeps and restores the created fragments, so this class
 * holds no state beyond orderType.
 */
package com.syrevo.app.android.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.syrevo.app.android.activities.OrderHistoryActivity
import com.syrevo.app.android.fragments.OrderHistoryFragment
import com.syrevo.app.android.fragments.CompletedOrderHistoryFragment
import com.syrevo.app.android.fragments.OrdersHistoryFragment
import com.syrevo.app.android.fragments.OrdersInProgressFragment

/**
 * Tab pages for one order type. call gets four pages: history, in-progress, OrdersHistoryFragment
 * and CompletedOrderHistoryFragment. Other types drop the in-progress page and shift the last two down.
 */
class OrderPagerAdapter(
    private val orderType: String,
    activity: OrderHistoryActivity
) : FragmentStateAdapter(activity) {

    /**
     * The comparison with "call" is exact and case-sensitive; any other value, including an empty
     * string, gets three pages.
     */
    override fun getItemCount(): Int {
        // Number of fragments you want to display
        return if (orderType == "call") 4 else 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> OrderHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
            // Positions 1 and 2 choose the fragment class by order type so the pages line up with
            // the count; for "chat", position 1 is OrdersHistoryFragment and position 2 is
            // CompletedOrderHistoryFragment.
            1 -> if (orderType == "call") OrdersInProgressFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            } else  OrdersHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
            2 -> if (orderType == "call")   OrdersHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            } else  CompletedOrderHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
            3 -> CompletedOrderHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
            else -> CompletedOrderHistoryFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                }
            }
        }
    }
}
