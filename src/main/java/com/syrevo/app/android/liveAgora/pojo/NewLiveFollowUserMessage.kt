/*
 * Carries a user's id, name and follow flag, defaulting to empty and false.
 */
package com.syrevo.app.android.liveAgora.pojo

data class NewLiveFollowUserMessage(var user_id:String? = "",var user_name:String? = "",var follow:Boolean? = false)
