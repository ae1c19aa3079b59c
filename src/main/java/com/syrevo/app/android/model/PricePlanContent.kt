package com.syrevo.app.android.model

import java.io.Serializable

/**
 * One entry of a plan's pricePlanContent list; SecondRechargePlanAdapter reads the value of
 * entry 4 as the talk time in seconds.
 */
data class PricePlanContent(
    var value: Int? = null
) : Serializable
