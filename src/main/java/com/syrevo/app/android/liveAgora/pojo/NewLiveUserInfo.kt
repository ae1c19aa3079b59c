/*
 * Pairs a user id with a picture; both are nullable and default to empty.
 */
package com.syrevo.app.android.liveAgora.pojo

data class NewLiveUserInfo(var user_id:String? = "",var user_pic:String? = "")
