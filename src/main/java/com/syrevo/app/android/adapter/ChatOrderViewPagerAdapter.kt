/*
 * Backs a three-tab pager of chat-order lists. Positions 0, 1 and 2 give the All, Missed and
 * Completed fragments, and each label is read from title by index. As with the call-order pager,
 * refresh together with POSITION_NONE marks every page as changed.
 */
package com.syrevo.app.android.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syrevo.app.android.fragments.ChatOrderAllFragment
import com.syrevo.app.android.fragments.ChatOrderCompletedFragment
import com.syrevo.app.android.fragments.ChatOrderMissedFragment

class ChatOrderViewPagerAdapter(supportFragmentManager: FragmentManager, behaviorResumeOnlyCurrentFragment: Int, val title: Array<String>) : FragmentPagerAdapter(supportFragmentManager, behaviorResumeOnlyCurrentFragment) {
    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return title[position]
    }

    /**
     * Only 0 to 2 are asked for while getCount is 3, so the else branch is just a fallback to All.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ChatOrderAllFragment()
            1 -> ChatOrderMissedFragment()
            2 -> ChatOrderCompletedFragment()
            else -> ChatOrderAllFragment()
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
