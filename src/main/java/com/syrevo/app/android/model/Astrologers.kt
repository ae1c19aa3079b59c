/*
 * Describes one scheduled entry: name, description, banner and live images, start and end times,
 * and voice charges in rupees and dollars.
 */
package com.syrevo.app.android.model

data class Astrologers(
    val hindiBanner: String,
    val bannerImageUrl: String,
    val createdDate: String,
    val description: String,
    val endTime: String,
    val id: Int,
    val liveImageUrl: String,
    val name: String,
    val sceduledDate: String,
    val startTime: String,
    val type: String,
    val voiceDollarCharge: String,
    val voiceMinute: String,
    val voiceRupeeCharge: String
)
