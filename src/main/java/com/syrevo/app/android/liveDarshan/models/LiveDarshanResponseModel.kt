/*
 * Describes one darshan entry with its title, image, weekDay and a list of DarshanImage records.
 */
package com.syrevo.app.android.liveDarshan.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * isEnable and isSelected are vars, but isSelected lacks the Expose and SerializedName annotations
 * that every other field here carries.
 */
data class LiveDarshanResponseModel(

	@Expose
	@SerializedName("title")
	val title: String = "",

	@Expose
	@SerializedName("image")
	val image : String = "",

	@Expose
	@SerializedName("isEnable")
	var isEnable : Boolean = false,

	@Expose
	@SerializedName("weekDay")
	val weekDay: String = "",

	@Expose
	@SerializedName("images")
	val images: ArrayList<DarshanImage> = arrayListOf(),

	var isSelected: Boolean = false

)
