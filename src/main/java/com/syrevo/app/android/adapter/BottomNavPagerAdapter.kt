/*
 * Gives a ViewPager the same four-page fragment mapping as the bottom navigation, plus tab titles
 * read from the title array by position.
 */
package com.syrevo.app.android.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syrevo.app.android.fragments.ConsultFragment
import com.syrevo.app.android.fragments.HomeFragment
import com.syrevo.app.android.fragments.MyAccountFragment
import com.syrevo.app.android.fragments.PaidServicesFragment

class BottomNavPagerAdapter(
        fm: FragmentManager, behaviour: Int,
        val title: Array<String>
    ) :
        FragmentPagerAdapter(fm, behaviour) {

    override fun getPageTitle(position: Int): CharSequence {
        // title needs at least getCount() entries, or reading a page title past its end throws.
        return title[position]
    }

    override fun getItem(pos: Int): Fragment {

        // Index 0–3 selects home, consult, paid services or account, and an out-of-range index
        // falls back to HomeFragment.
        return when (pos) {
            0 -> HomeFragment()
            1 -> ConsultFragment()
            2 -> PaidServicesFragment()
            3 -> MyAccountFragment()
            else -> {
                HomeFragment()
            }
        }
    }

    fun refresh() {
        notifyDataSetChanged()
    }


    override fun getCount(): Int {
        return 4
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE marks every page as changed, so refresh() makes the pager remove and
        // re-instantiate all four.
        return POSITION_NONE
    }


}
