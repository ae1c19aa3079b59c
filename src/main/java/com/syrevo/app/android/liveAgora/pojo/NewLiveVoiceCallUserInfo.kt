/*
 * Holds one voice call user record as a data class with mutable, nullable fields.
 */
package com.syrevo.app.android.liveAgora.pojo

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor.
 */
data class NewLiveVoiceCallUserInfo(
    var astro_id: String? ="",
    var call_status: String? ="",
    var user_id: String? ="",
    var in_call: Boolean? = false,
    var end_by_astro: Boolean? = false,
    var order_no: Int? =0,
    var request_time: String? ="",
    var nodeKey:String?= ""
)
