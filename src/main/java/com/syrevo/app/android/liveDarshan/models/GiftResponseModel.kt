/*
 * Wraps a gift response: data holds DataItemLiveDarshan items, empty by default, next to a success
 * string.
 */
package com.syrevo.app.android.liveDarshan.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GiftResponseModel(

	@Expose
	@SerializedName("data")
	val data: ArrayList<DataItemLiveDarshan> = arrayListOf(),

	@Expose
	@SerializedName("success")
	val success: String? = ""
)
