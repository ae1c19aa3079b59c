package com.syrevo.app.android.activities;

import android.widget.Toast;

/**
 * a() only shows a short toast. b() passes the stored video id to the player.
 */
public final class VideoPlayerInitListener implements com.google.android.youtube.player.f {

    final String videoId;

    final VideoPlayerActivity videoPlayerActivity;

    public VideoPlayerInitListener(String str, VideoPlayerActivity videoPlayerActivity1) {
        this.videoId = str;
        this.videoPlayerActivity = videoPlayerActivity1;
    }

    public final void a() {
        Toast.makeText(this.videoPlayerActivity.getApplicationContext(), "Unable to play video.Try again later", Toast.LENGTH_SHORT).show();
    }

    public final void b(com.google.android.youtube.player.h player) {
        String str = this.videoId;
        // The cast throws ClassCastException for any other player implementation.
        com.google.android.youtube.player.internal.x playerImpl = (com.google.android.youtube.player.internal.x) player;
        playerImpl.o(str);
        playerImpl.p();
    }
}
