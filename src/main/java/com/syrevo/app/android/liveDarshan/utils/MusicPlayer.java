/*
 * Streams one looping track from a URL through a single MediaPlayer kept in a static field that
 * every instance shares. play releases whatever player is stored, builds a new one, starts
 * asynchronous preparation and stores it. MediaStartListener starts playback once the player is
 * ready, and MediaErrorListener releases and clears the stored player on error.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

import java.io.IOException;

public final class MusicPlayer {
   public static final MusicPlayerCompanion Companion = new MusicPlayerCompanion();
   private final String url;
   private static MediaPlayer mediaPlayer;

   public MusicPlayer(String url) {
      this.url = url;
   }

   public static final MediaPlayer getMediaPlayer() {
      return mediaPlayer;
   }

   public static final void clearMediaPlayer() {
      mediaPlayer = null;
   }

   public final void play() {
      try {
         MediaPlayer previous = getMediaPlayer();
         if (previous != null) {
            previous.release();
         }
         clearMediaPlayer();
         MediaPlayer player = new MediaPlayer();
         player.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).setUsage(1).build());
         try {
            player.setDataSource(this.url);
         } catch (IOException e) {
            player.release();
            // If the data source fails, the new player is released and the IOException reaches the
            // caller unchecked through sneakyThrow, leaving the static field null.
            throw e;
         }
         player.setLooping(true);
         player.prepareAsync();
         player.setOnPreparedListener(new MediaStartListener(player));
         player.setOnErrorListener(new MediaErrorListener());
         mediaPlayer = player;
      } catch (IOException e) {
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets a caller write throw so the compiler sees that path
      // end; the method never actually returns.
      throw (T) thrown;
   }

}
