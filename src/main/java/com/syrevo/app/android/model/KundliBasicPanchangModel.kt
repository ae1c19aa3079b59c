/*
 * Groups seven non-null strings describing one panchang entry, with data-class equality and copy.
 */
package com.syrevo.app.android.model

data class KundliBasicPanchangModel(
    val day: String,
    val karan: String,
    val nakshatra: String,
    val sunrise: String,
    val sunset: String,
    val tithi: String,
    val yog: String
)
