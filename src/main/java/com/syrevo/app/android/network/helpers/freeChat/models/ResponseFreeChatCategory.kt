/*
 * Gson model of free-chat categories; the response and its items are Serializable.
 */
package com.syrevo.app.android.network.helpers.freeChat.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResponseFreeChatCategory(

	@field:SerializedName("freeChatDesign")
	val freeChatDesign: Boolean? = null,

	@field:SerializedName("categories")
	val categories: List<CategoriesItem>? = null
) : Serializable {
	/**
	 * isSelected has no SerializedName, so Gson matches it by field name; it stays false when
	 * absent.
	 */
	data class CategoriesItem(

		@field:SerializedName("image")
		val image: String? = null,

		@field:SerializedName("name")
		val name: String? = null,

		@field:SerializedName("id")
		val id: Int? = null,

		var isSelected: Boolean = false
	) : Serializable
}
