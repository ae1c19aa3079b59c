/*
 * Gift animation data: sender id and name, plus gift name, picture and value, all as strings.
 */
package com.syrevo.app.android.liveAgora.pojo

data class NewLiveGiftAnimMessage(var user_id:String? = "",var user_name:String? = "",var gift_name:String? = "",var gift_pic:String? = "", var gift_value:String?="")
