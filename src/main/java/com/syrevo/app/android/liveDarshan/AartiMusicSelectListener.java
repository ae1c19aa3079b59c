/*
 * Plays the track picked from the aarti music list. It first releases any player the activity
 * already holds, then starts a new MusicPlayer on the chosen URL and closes the music bottom
 * sheet. Last, it shows the music bar with the title and a credit line. The player, sheet and
 * binding all live on the activity and are reached through its static accessors.
 */
package com.syrevo.app.android.liveDarshan;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import com.syrevo.app.android.databinding.TempleBinding;
import com.syrevo.app.android.liveDarshan.models.LiveAartiMusicModel;
import com.syrevo.app.android.liveDarshan.utils.MusicAartiBottomSheet;
import com.syrevo.app.android.liveDarshan.utils.MusicPlayer;
import com.syrevo.app.android.liveDarshan.utils.RecyclerViewInteractor;

public final class AartiMusicSelectListener implements RecyclerViewInteractor {
    final LiveDarshanActivity activity;

    public AartiMusicSelectListener(LiveDarshanActivity liveDarshanActivity) {
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void onMusicSelected(LiveAartiMusicModel listener) {
        // Only when the activity already has a player is the shared MediaPlayer released and
        // cleared, before a new player for the picked track replaces it.
        if (LiveDarshanActivity.getMusicAartiPlayer(this.activity) != null) {
            MediaPlayer mediaPlayer = MusicPlayer.getMediaPlayer();
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            MusicPlayer.clearMediaPlayer();
        }
        // The new player is stored first and then read back, so play() runs on whatever the
        // activity now holds.
        LiveDarshanActivity.setMusicAartiPlayer(this.activity, new MusicPlayer(listener.getMusicUrl()));
        MusicPlayer musicPlayer = LiveDarshanActivity.getMusicAartiPlayer(this.activity);
        if (musicPlayer != null) {
            musicPlayer.play();
        }
        MusicAartiBottomSheet bottomSheetMusic = LiveDarshanActivity.getBottomSheetMusic(this.activity);
        if (bottomSheetMusic != null) {
            bottomSheetMusic.dismiss();
        }
        TempleBinding binding = LiveDarshanActivity.getBinding(this.activity);
        binding.llMusic.setVisibility(View.VISIBLE);
        TempleBinding binding2 = LiveDarshanActivity.getBinding(this.activity);
        TextView textView = binding2.tvMusicName;
        textView.setText(listener.getTitle());
        String credit = listener.getCredit();
        // A null or empty credit gives "Credit By: Unknown", and a credit of "abc" gives "Credit
        // By: abc".
        final String creditText = (credit == null || credit.length() == 0) ? "Credit By: Unknown" : "Credit By: " + listener.getCredit();
        TempleBinding binding3 = LiveDarshanActivity.getBinding(this.activity);
        binding3.tvCreditBy.setText(creditText);
    }
}
