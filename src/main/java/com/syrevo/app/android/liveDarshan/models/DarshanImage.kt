/*
 * Holds one image record linked to a darshan through darshanId.
 */
package com.syrevo.app.android.liveDarshan.models

data class DarshanImage(
    val id: Int = 0,
    val darshanId: Int,
    val image: String = "",
    val isEnable: Boolean = true
)
