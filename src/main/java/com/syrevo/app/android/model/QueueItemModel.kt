/*
 * Carries one queue entry as a Java-serializable data class; every field is nullable with a
 * default, so a no-argument construction works, and user details nest in QueueUserDetails.
 */
package com.syrevo.app.android.model

import java.io.Serializable

data class QueueItemModel(
    val maxDuration : Int? = 0,
    val waitTime : Int? = 0,
    val orderType : String? = "",
    var deductionType : String? =  null,
    val timeStamp : Long? = 0,
    val acceptedByAstrologer : Boolean? = null,
    val acceptedByUser : Boolean? = null,
    val firstPosition : Boolean? = null,
    val userId : String? = "",
    val userUuid : String? = "",
    val userName : String? = "",
    val userImage : String? = "",
    val orderId : String? = "",
    val channelUrl : String? = "",
    val userAccessToken : String? = "",
    val chatUserUUId : String? = "",
    val number : String? = "",
    val astroId : String? = "",
    val astroName : String? = "",
    val astroImage : String? = "",
    val userDetails : QueueUserDetails? = null
): Serializable
