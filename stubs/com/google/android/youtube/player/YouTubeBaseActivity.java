// Stand-in for the YouTube Android Player API's YouTubeBaseActivity
// (com.google.android.youtube.player; a discontinued jar that needs the YouTube app): the activity
// base class a YouTubePlayerView lives in.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
