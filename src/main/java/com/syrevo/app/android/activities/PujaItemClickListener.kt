package com.syrevo.app.android.activities

/**
 * A tap on a puja card (PujaAdapter) opens that puja's detail screen.
 */
class PujaItemClickListener(private val activity: OnlinePujaActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.openPujaDetail(position)
    }
}
