/*
 * A Serializable value holder for dosha report fields, pairing nullable text with Boolean flags,
 * so it can travel in Intent extras or Bundles.
 */
package com.syrevo.app.android.fragments

import java.io.Serializable

data class KundliDoshaModel(
    val manglik_report: String?,
    val is_present: Boolean,
    val one_line: String?,
    val present: Boolean,
    val is_undergoing_sadhesati: String?,
    val sadhesati_status: Boolean,
    val what_is_pitri_dosha: String?,
    val conclusion: String?,
    val is_pitri_dosha_present: Boolean
) : Serializable
