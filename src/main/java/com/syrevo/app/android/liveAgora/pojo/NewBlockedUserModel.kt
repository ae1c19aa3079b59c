/*
 * Blocked user's id, name, photo and block time, as nullable strings that default to empty.
 */
package com.syrevo.app.android.liveAgora.pojo

data class NewBlockedUserModel(var user_id:String? = "", var user_name:String? = "",var user_photo:String? = "",var user_block_time:String? = "")
