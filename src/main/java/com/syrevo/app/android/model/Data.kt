/*
 * Serializable data class in which every field except id has a default, so each constructor call
 * must supply id; astrologerId and channelName default to empty rather than null.
 */
package com.syrevo.app.android.model

import java.io.Serializable

data class Data(
    var astroImageUrl: String? = null,
    var astrogyanName: String? = null,
    var astrologerAgoraToken: String? = null,
    var astrologerId: String? ="",
    var channelName: String? = "",
    var liveStreamSessonId: String? = null,
    var liveTitle: String? = null,
    var typeDeepLink: String? = null,
    var id: String,
    var liveStreamSessonCreatedDate: String? = null,
    var uid:Int? = 0,
    var active:Boolean? = false


) : Serializable
