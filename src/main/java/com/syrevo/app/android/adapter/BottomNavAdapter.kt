/*
 * Supplies the four bottom-navigation fragments to a ViewPager by index, and lets callers force
 * every page to be rebuilt through refresh().
 */
package com.syrevo.app.android.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.syrevo.app.android.fragments.ConsultFragment
import com.syrevo.app.android.fragments.HomeFragment
import com.syrevo.app.android.fragments.MyAccountFragment
import com.syrevo.app.android.fragments.PaidServicesFragment

class BottomNavAdapter(fm: FragmentManager, behaviour: Int, val context: Context) : FragmentPagerAdapter(fm, behaviour) {

    override fun getItem(pos: Int): Fragment {

        // Positions 0–3 map to the home, consult, paid-services and account fragments, and any
        // other index falls back to a new HomeFragment.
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
        // Must match the four cases handled in getItem.
        return 4
    }

    /**
     * Returning POSITION_NONE for every object makes the pager treat all pages as changed, so
     * refresh() causes each page to be removed and instantiated again.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }


}
