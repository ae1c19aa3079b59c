/*
 * Live chat message with the sender's id, picture and name; the follow and gift flags default to
 * false.
 */
package com.syrevo.app.android.liveAgora.pojo

data class NewLiveChatMessage(var message:String? = "",var message_time:String? = "",var user_id:String? = "",var user_pic:String? = "",var user_name:String? = "",var follow_status:Boolean? = false,var gift_sent:Boolean? = false)
