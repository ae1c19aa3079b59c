/*
 * Holds two read-only string lists, one based on aspect and one on house.
 */
package com.syrevo.app.android.model

data class ManglikPresentRule(
    val based_on_aspect: List<String>,
    val based_on_house: List<String>
)
