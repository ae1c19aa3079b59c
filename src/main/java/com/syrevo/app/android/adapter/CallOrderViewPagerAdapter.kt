/*
 * Backs a four-tab pager of call-order lists. getItem builds a new fragment for each position, and
 * getPageTitle reads that tab's label from title at the same index. Because getItemPosition always
 * returns POSITION_NONE, refresh makes the pager treat every page as changed.
 */
package com.syrevo.app.android.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syrevo.app.android.fragments.CallOrderAllFragment
import com.syrevo.app.android.fragments.CallOrderCompletedFragment
import com.syrevo.app.android.fragments.CallOrderInprogressFragment
import com.syrevo.app.android.fragments.CallOrderMissedFragment

/**
 * title needs at least four entries, one per tab, or getPageTitle throws for the missing indexes.
 */
class CallOrderViewPagerAdapter(supportFragmentManager: FragmentManager, behaviorResumeOnlyCurrentFragment: Int, val title: Array<String>) : FragmentPagerAdapter(supportFragmentManager, behaviorResumeOnlyCurrentFragment) {
    override fun getCount(): Int {
        return 4
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CallOrderAllFragment()
            1 -> CallOrderInprogressFragment()
            2 -> CallOrderMissedFragment()
            3 -> CallOrderCompletedFragment()
            else -> CallOrderAllFragment()
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
