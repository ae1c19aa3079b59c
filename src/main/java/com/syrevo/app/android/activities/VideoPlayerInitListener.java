/*
 * Starts a YouTube video once the player finishes initialising. Success loads the stored video id
 * and calls play; failure shows a short toast.
 */
package com.syrevo.app.android.activities;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

import android.widget.Toast;

public final class VideoPlayerInitListener implements YouTubePlayer.OnInitializedListener {

    final String videoId;

    final VideoPlayerActivity videoPlayerActivity;

    public VideoPlayerInitListener(String videoId, VideoPlayerActivity videoPlayerActivity) {
        this.videoId = videoId;
        this.videoPlayerActivity = videoPlayerActivity;
    }

    @Override
    public final void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // The failure result is not inspected, so every failed initialisation gets the same toast
        // on the application context.
        Toast.makeText(this.videoPlayerActivity.getApplicationContext(), "Unable to play video.Try again later", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored is not checked, so a restored player loads the video again as well.
        player.loadVideo(this.videoId);
        player.play();
    }
}
