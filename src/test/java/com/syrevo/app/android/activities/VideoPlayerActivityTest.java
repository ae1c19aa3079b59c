/*
 * Tests the video player screen, which is opened with a "videoId" extra: a given id is played and
 * the close button finishes the screen, while an empty id closes the screen as soon as it is set
 * up.
 */
package com.syrevo.app.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.liveAgora.ApplicationClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The player screen plays the video named by the videoId extra. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
public class VideoPlayerActivityTest {
    private VideoPlayerActivity open(String videoId) {
        // The id is passed as the "videoId" extra, and setup() runs the screen's creation with it.
        return Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("videoId", videoId)).setup().get();
    }

    @Test
    public void playsTheVideoAndClosesOnTheCross() {
        VideoPlayerActivity activity = open("dQw4w9WgXcQ");
        // Idling runs the player setup that was posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        YouTubePlayerView player = activity.findViewById(R.id.ytPlayer);
        // The player view shows the id it was told to play as the text of its first child.
        assertEquals("Playing video dQw4w9WgXcQ", ((TextView) player.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyVideoIdClosesTheScreen() {
        // An empty id already leaves the screen finishing by the end of setup().
        assertTrue(open("").isFinishing());
    }
}
