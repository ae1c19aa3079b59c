/*
 * Holds Sade Sati dosha results as immutable values; undergoing status is a String, while
 * sadhesati_status is a Boolean.
 */
package com.syrevo.app.android.model

data class KundliSadeSatiDoshaModel(
    val consideration_date: String,
    val is_saturn_retrograde: Boolean,
    val is_undergoing_sadhesati: String,
    val moon_sign: String,
    val sadhesati_status: Boolean,
    val saturn_sign: String,
    val what_is_sadhesati: String
)
