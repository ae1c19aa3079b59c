/*
 * Holds one aarti music track with its URL, duration in seconds, credit and active flag.
 */
package com.syrevo.app.android.liveDarshan.models

data class LiveAartiMusicModel(
	val id : Int = 0,
	val title : String = "",
	val musicUrl : String = "",
	val musicDurationInSeconds : Int = 0,
	val createdDate : String = "",
	val active : Boolean = true,
	val credit : String? = ""
)
