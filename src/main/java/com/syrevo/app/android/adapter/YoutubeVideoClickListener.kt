/*
 * Handles a tap on a video at a given position. It reads the user id from shared preferences and
 * logs a "youtube_video" event through MainActivity under that id, or "Visitor" when none is
 * stored. It then opens VideoPlayerActivity with the video's id. The adapter's context must be a
 * MainActivity, and the entry at position must be a YoutubeVideoModel.
 */
package com.syrevo.app.android.adapter

import android.content.Intent
import com.syrevo.app.android.activities.MainActivity
import com.syrevo.app.android.activities.VideoPlayerActivity
import com.syrevo.app.android.model.YoutubeVideoModel
import com.syrevo.app.android.utilities.SharedPreferenceUtil

class YoutubeVideoClickListener(private val adapter: RecommendedAstroAdapter) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        val prefsManager = SharedPreferenceUtil(adapter.context!!)
        val userString = prefsManager.getString("user_id", "")
        val logString: String = if (userString.isNullOrEmpty()) {
            "Visitor"
        } else {
            userString
        }
        (adapter.context as MainActivity).logUserEvent(
            logString,
            "youtube_video",
        )
        adapter.context!!.startActivity(
            Intent(adapter.context, VideoPlayerActivity::class.java).putExtra(
                "videoId",
                (adapter.videosList[position] as YoutubeVideoModel).id
            )
        )
    }
}
