package com.syrevo.app.android.fragments

/**
 * Action forwarding an int and a string argument to [HomeFragment].
 */
class HomeFragmentIntStringAction(private val f: HomeFragment) : (Int, String) -> Unit {
    /**
     * Passes both arguments through unchanged and in the same order.
     */
    override fun invoke(p1: Int, p2: String) {
        f.onRecommendedItemAction(p1, p2)
    }
}
