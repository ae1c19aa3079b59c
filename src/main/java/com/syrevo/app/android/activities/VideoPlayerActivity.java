/*
 * Plays one YouTube video whose id arrives in the launching intent's extras. onCreate builds the
 * view binding by hand and closes the screen when no id is given. It then initializes the player
 * with an API key and a listener that receives the video id. If a required view is missing from
 * the layout, it throws an error naming that view.
 */
package com.syrevo.app.android.activities;

import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayerView;
import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.VideoPlayerBinding;
import com.syrevo.app.android.utilities.SharedPreferenceUtil;

public final class VideoPlayerActivity extends YouTubeBaseActivity {
    private VideoPlayerBinding binding;
    public static final int $stable = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            LayoutInflater layoutInflater = getLayoutInflater();
            // The view is inflated without a parent, and its root becomes the content view below.
            View view = layoutInflater.inflate(R.layout.activity_video_player, null, false);
            // The id holds the view currently being looked up, so the error below names the one
            // that was missing.
            int id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
            if (ivClose != null) {
                id = R.id.ytPlayer;
                YouTubePlayerView ytPlayer = (YouTubePlayerView) ViewBindings.findChildViewById(view, R.id.ytPlayer);
                if (ytPlayer != null) {
                    this.binding = new VideoPlayerBinding((ConstraintLayout) view, ivClose, ytPlayer);
                    setContentView(this.binding.getRoot());
                    BaseBundle extras = getIntent().getExtras();
                    // A missing or empty id closes the screen right away.
                    String stringExtra = extras != null ? extras.getString("videoId") : null;
                    if (stringExtra != null && stringExtra.length() > 0) {
                        try {
                            BaseBundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
                            metaData.getString("google_map_key");
                            // The key read from the manifest metadata is only a fallback. A saved
                            // preference under the same name takes precedence.
                            String manifestApiKey = String.valueOf(metaData.getString("google_api_key"));
                            SharedPreferenceUtil prefsManager = new SharedPreferenceUtil(this);
                            // The listener receives the video id to play once the player is ready.
                            this.binding.ytPlayer.initialize(prefsManager.getString("google_api_key", manifestApiKey), new VideoPlayerInitListener(stringExtra, this));
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // The close button ends the screen.
                        this.binding.ivClose.setOnClickListener(v -> finish());
                        return;
                    }
                    finish();
                    return;
                }
            }
            // Reached when either the close button or the player view is missing.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // Checked exceptions from setup leave onCreate unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
