/*
 * Describes one gift item read from JSON by Gson: its name, image URL, price in coins, display
 * order and deleted and available flags.
 */
package com.syrevo.app.android.liveDarshan.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every JSON-backed field is nullable with a default, while isSelected is the only var, so
 * selection can be toggled on an item in place.
 */
data class DataItemLiveDarshan(

	@Expose
	@SerializedName("deleted")
	val deleted: Boolean? = false,

	@Expose
	@SerializedName("createdDate")
	val createdDate: String? = "",

	@Expose
	@SerializedName("imageUrl")
	val imageUrl: String? = "",

	@Expose
	@SerializedName("displayOrder")
	val displayOrder: Int? = 0,

	@Expose
	@SerializedName("available")
	val available: Boolean? = true,

	@Expose
	@SerializedName("name")
	val name: String? = "",

	@Expose
	@SerializedName("priceInCoins")
	val priceInCoins: Int? = 0,

	@Expose
	@SerializedName("id")
	val id: Int? = 0,

	@Expose
	@SerializedName("updatedDate")
	val updatedDate: String? = "",

	@Expose
	@SerializedName("mandirGiftType")
	val mandirGiftType: String? = "",

	@Expose
	@SerializedName("isSelected")
	var isSelected:Boolean = false
)
