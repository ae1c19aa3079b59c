/*
 * Holds a presence flag, text fields, and three string lists: effects, remedies, matched rules.
 */
package com.syrevo.app.android.model

data class KundliPitriDoshaModel(
    val conclusion: String,
    val effects: List<String>,
    val is_pitri_dosha_present: Boolean,
    val remedies: List<String>,
    val rules_matched: List<String>,
    val what_is_pitri_dosha: String
)
