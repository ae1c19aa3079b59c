/*
 * On a playback error it releases and clears the player stored in MusicPlayer; returning false
 * reports the error as unhandled, so MediaPlayer goes on to its completion callback if one is set.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.media.MediaPlayer;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
   @Override
   public final boolean onError(MediaPlayer player, int what, int extra) {
      MediaPlayer current = MusicPlayer.getMediaPlayer();
      if (current != null) {
         current.release();
      }

      MusicPlayer.clearMediaPlayer();
      return false;
   }
}
