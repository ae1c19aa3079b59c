/*
 * Supplies eight ViewPager2 pages for a kundli screen, each a new fragment whose arguments carry
 * the same details string. Pages 1 to 4 reuse KundliChartFragment and differ only by the type key.
 * The personal detail, dosha, panchang and prediction pages also receive the second string under
 * detailss. FragmentStateAdapter may call createFragment again for a position after its page is
 * destroyed, so each call builds a fresh fragment with its arguments set.
 */
package com.syrevo.app.android.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrevo.app.android.fragments.KundliBasicPanchangFragment
import com.syrevo.app.android.fragments.KundliChartFragment
import com.syrevo.app.android.fragments.KundliDoshaFragment
import com.syrevo.app.android.fragments.KundliPersonalDetailFragment
import com.syrevo.app.android.fragments.KundliPredictionFragment

class KundliViewPagerAdapter(
    fa: FragmentActivity,
    private val data: String,
    private val dataa: String,
) : FragmentStateAdapter(fa) {

    /**
     * Must equal the number of positions handled in createFragment; raising it without adding a
     * branch sends the new pages to the else case.
     */
    override fun getItemCount(): Int = 8

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                // Arguments are set inside apply before the fragment is returned, so they are in
                // place before the pager attaches it.
                KundliPersonalDetailFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("detailss", dataa)
                    arguments = bundle
                }
            }
            // The chart pages share one fragment class; the type value D1, MOON, SUN or D9 is what
            // tells them apart, in that page order.
            1 -> {
                KundliChartFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("type","D1")
                    arguments = bundle
                }
            }
            2 -> {
                KundliChartFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("type","MOON")
                    arguments = bundle
                }
            }
            3 -> {
                KundliChartFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("type","SUN")
                    arguments = bundle
                }
            }
            4 -> {
                KundliChartFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("type","D9")
                    arguments = bundle
                }
            }
            5 -> {
                KundliDoshaFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("detailss", dataa)
                    arguments = bundle
                }
            }
            6 -> {
                KundliBasicPanchangFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("detailss", dataa)
                    arguments = bundle
                }
            }
            7 -> {
                KundliPredictionFragment().apply {
                    val bundle  = Bundle()
                    bundle.putString("details", data)
                    bundle.putString("detailss", dataa)
                    arguments = bundle
                }
            }
            else -> {
                // Reached only for a position outside 0 to 7; this fragment gets no arguments, so
                // it has neither details nor detailss.
                KundliPersonalDetailFragment()
            }
        }
    }
}
