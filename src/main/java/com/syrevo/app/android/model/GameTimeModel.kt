/*
 * Holds two time strings and a success flag, all nullable.
 */
package com.syrevo.app.android.model

data class GameTimeModel(
    val currentServerTime: String?,
    val lastOrderTime: String?,
    val success: Boolean?
)
