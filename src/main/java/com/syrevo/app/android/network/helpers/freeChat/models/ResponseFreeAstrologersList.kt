/*
 * Gson model of the free-chat astrologer list: a success flag, a freeChatDesign flag and the
 * astrologer entries.
 */
package com.syrevo.app.android.network.helpers.freeChat.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * false or an empty list; an explicit JSON null still becomes null, hence the nullable types.
 */
data class ResponseFreeAstrologersList(

	@field:SerializedName("freeChatDesign")
	val freeChatDesign: Boolean? = false,

	@field:SerializedName("data")
	val data: ArrayList<DataItem>? = ArrayList(),

	@field:SerializedName("success")
	val success: Boolean? = false
) {
	/**
	 * One astrologer entry, with every field defaulting to null. chatPrice and
	 * beforeDiscountChatPrice are typed Any, so Gson stores whatever JSON type arrives, such as
	 * Double for 49 or String for "49".
	 */
	data class DataItem(

		@field:SerializedName("firstName")
		val firstName: String? = null,

		@field:SerializedName("onDiscount")
		val onDiscount: Boolean? = null,

		@field:SerializedName("isAstrologerRecommended")
		val isAstrologerRecommended: Boolean? = null,

		@field:SerializedName("currentStatus")
		val currentStatus: Boolean? = null,

		@field:SerializedName("imageUrl")
		val imageUrl: String? = null,

		@field:SerializedName("astroId")
		val astroId: Int? = null,

		@field:SerializedName("priority")
		val priority: Int? = null,

		@field:SerializedName("chatPrice")
		val chatPrice: Any? = null,

		@field:SerializedName("isAstrologerActiveForUserFirstOrder")
		val isAstrologerActiveForUserFirstOrder: Boolean? = null,

		@field:SerializedName("isAstrologerActiveForFreeOrder")
		val isAstrologerActiveForFreeOrder: Boolean? = null,

		@field:SerializedName("isChatServiceActive")
		val isChatServiceActive: Boolean? = null,

		@field:SerializedName("astroUuid")
		val astroUuid: String? = null,

		@field:SerializedName("lastFreeOrderTime")
		val lastFreeOrderTime: String? = null,

		@field:SerializedName("beforeDiscountChatPrice")
		val beforeDiscountChatPrice: Any? = null
	)
}
