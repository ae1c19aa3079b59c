/*
 * Forwards a home option selection's item type and value to the fragment's banner handler; the
 * position is dropped.
 */
package com.syrevo.app.android.ui.fragment.home

import com.syrevo.app.android.utilities.HomeItemType

class OptionSelectionHandler(
    private val fragment: HomeFragment2
) : (Int, HomeItemType, String?) -> Unit {
    override fun invoke(position: Int, itemType: HomeItemType, value: String?) {
        fragment.handleHomeBannerAction(itemType, value)
    }
}
