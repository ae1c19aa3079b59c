/*
 * Holds the fields of one notification as a Serializable value, so an instance can go wherever
 * java.io serialization is used.
 */
package com.syrevo.app.android.model

import java.io.Serializable

/**
 * Only title and waitingQueueOrder have defaults; every other property must be supplied.
 */
data class FirebaseNotificationModel(
     var notificationType : String,
     var astrologerId : String,
     var channelName : String,
     var astroName : String,
     var astroImageUrl : String,
     var sessionId : String,
     var agoraToken : String,
     var sessionIdCreatedDate : String,
     var title: String = "Starvane",
     var message: String,
     var waitingQueueOrder: Boolean=false
):Serializable
