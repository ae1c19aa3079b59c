/*
 * Mutable holder for one item's top text, secondary value, orientation, icon and color.
 */
package com.syrevo.app.android.spinWheel

class LuckyItem {
    var topText: String? = null
    var secondaryText: Int? = null
    var secondaryTextOrientation = 0
    var icon = 0
    var color = 0
}
