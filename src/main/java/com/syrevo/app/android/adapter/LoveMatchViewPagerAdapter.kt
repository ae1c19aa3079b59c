/*
 * Supplies six pages to a ViewPager2 in a fixed order: a birth-details page, a match-result page,
 * and four LoveMatchChartFragment pages. The chart pages differ only in the "type" argument they
 * receive: D1, Moon, Sun and D9. Every page gets data under "details", and the first two also get
 * dataa under "detailss". Because getItemCount returns 6, the else branch runs only for an
 * out-of-range position and yields a birth fragment with no arguments. Values are passed as
 * fragment arguments, which FragmentStateAdapter keeps when it recreates pages.
 */
package com.syrevo.app.android.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.syrevo.app.android.fragments.LoveMatchBirthFragment
import com.syrevo.app.android.fragments.LoveMatchChartFragment
import com.syrevo.app.android.fragments.LoveMatchResultFragment

/**
 * data and dataa are passed through unchanged as Bundle strings; each page reads them from its own
 * arguments.
 */
class LoveMatchViewPagerAdapter(fa: FragmentActivity, private val data: String, private val dataa: String) : FragmentStateAdapter(fa) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                LoveMatchBirthFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("detailss", dataa)
                        }
                }
            }
            1 -> {
                LoveMatchResultFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("detailss", dataa)
                        }
                }
            }
            2 -> {
                // Positions 2 to 5 share one fragment class, so the "type" string alone decides
                // which chart that page shows.
                LoveMatchChartFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("type", "D1")
                        }
                }
            }
            3 -> {
                LoveMatchChartFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("type", "Moon")
                        }
                }
            }
            4 -> {
                LoveMatchChartFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("type", "Sun")
                        }
                }
            }
            5 -> {
                LoveMatchChartFragment().apply {
                    arguments =
                        Bundle().apply {
                            putString("details", data)
                            putString("type", "D9")
                        }
                }
            }
            else -> {
                LoveMatchBirthFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // Must match the highest handled position plus one (5 + 1); the pager never requests
        // positions at or beyond this count.
        return 6
    }
}
