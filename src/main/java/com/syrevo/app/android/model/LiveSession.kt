/*
 * Describes one live session with its schedule, text, images and tokens; being Serializable, an
 * instance can be written through Java object serialization.
 */
package com.syrevo.app.android.model

import java.io.Serializable

/**
 * The five nullable fields have defaults and may be left out of a constructor call; astroImageUrl,
 * uid and active still start non-null.
 */
data class LiveSession(
    var id: String,
    var astrologerId: String,
    var channelName: String,
    var name: String,
    var type: String,
    var startAt: String,
    var startAtUTC: String,
    var createdDate: String,
    var endAt: String,
    var title : String,
    var description: String,
    var liveImageUrl: String,
    var largeImageUrl: String,
    var astrologerAgoraToken: String? = null,
    var agoraVoiceCallToken: String,
    var liveStreamSessonCreatedDate: String? = null,
    var astrogyanName: String,
    var astroImageUrl: String? = "",
    var liveStreamSessonId: String,
    var liveTitle: String,
    var uid: Int? = 0,
    var active: Boolean? = false,
):Serializable
