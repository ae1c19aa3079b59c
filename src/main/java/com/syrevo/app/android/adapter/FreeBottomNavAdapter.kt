/*
 * Supplies the five pages of a bottom-navigation pager by building a new fragment for each page
 * index the pager requests. Every page reports POSITION_NONE, so calling refresh() makes the pager
 * treat its current pages as changed and set them up again.
 */
package com.syrevo.app.android.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.syrevo.app.android.fragments.ConsultFragment
import com.syrevo.app.android.fragments.FreeOrderFragment
import com.syrevo.app.android.fragments.HomeFragment
import com.syrevo.app.android.fragments.MyAccountFragment
import com.syrevo.app.android.fragments.PaidServicesFragment

class FreeBottomNavAdapter(fm: FragmentManager, behaviour: Int, val context: Context) :
    FragmentPagerAdapter(fm, behaviour) {
    override fun getCount(): Int {
        return 5
    }

    /**
     * The index-to-fragment mapping must stay in step with getCount. Any index outside 0 to 4
     * falls back to the home page, so 7 gives a HomeFragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                HomeFragment()
            }
            1 -> {
                ConsultFragment()
            }
            2 -> {
                FreeOrderFragment()
            }
            3 -> {
                PaidServicesFragment()
            }
            4 -> {
                MyAccountFragment()
            }
            else -> {
                HomeFragment()
            }
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }

    /**
     * Callers use this to reload the pages, since getItemPosition never reports a page as
     * unchanged.
     */
    fun refresh() {
        notifyDataSetChanged()
    }
}
