/*
 * Starts the stored player once preparation finishes, which lets MusicPlayer.play return before
 * the audio is ready.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.media.MediaPlayer;

public final class MediaStartListener implements MediaPlayer.OnPreparedListener {
   public final MediaPlayer mediaPlayer;

   public MediaStartListener(MediaPlayer mediaPlayer) {
      this.mediaPlayer = mediaPlayer;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      this.mediaPlayer.start();
   }
}
