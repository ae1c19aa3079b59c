/*
 * Holds the user details nested in QueueItemModel; it must stay Serializable, or serializing an
 * item whose userDetails is set fails with NotSerializableException.
 */
package com.syrevo.app.android.model

import java.io.Serializable

data class QueueUserDetails(
    val Name : String? = "",
    val Gender : String? = "",
    val Reason : String? = "",
    val BirthDate : String? = "",
    val BirthTime : String? = "",
    val BirthLocation : String? = "",
    val PlatformId : String? = "",
    val Latitude : Double? = 0.0,
    val Longitude : Double? = 0.0
): Serializable
