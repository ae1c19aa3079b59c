// Stand-in for the YouTube Android Player API's YouTubePlayer (com.google.android.youtube.player):
// the player a YouTubePlayerView hands to its OnInitializedListener.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    /** Loads the video with this YouTube id (e.g. "dQw4w9WgXcQ"). */
    void loadVideo(String videoId);

    void play();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
