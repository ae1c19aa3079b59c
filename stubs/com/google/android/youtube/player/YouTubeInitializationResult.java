// Stand-in for the YouTube Android Player API's YouTubeInitializationResult
// (com.google.android.youtube.player): why a player could not be set up. The text-only player
// is always set up, so none of the reasons arises.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
