/*
 * Plays a looping raw sound resource and a repeating vibration as an alert. The player and
 * vibrator are kept in static fields so other code can reach them through the getters, for example
 * to stop them. Exceptions from either method are caught and ignored.
 */
package com.syrevo.app.android.utilities;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;

public final class AlertPlayer {

    public static final AlertPlayer INSTANCE;
    private static MediaPlayer mediaPlayer;
    private static Vibrator vibration;
    /**
     * Durations in milliseconds that alternate between waiting and vibrating, starting with a wait
     * of 0.
     */
    private static long[] pattern = new long[]{0L, 500L, 700L, 1000L, 300L, 10L};

    public static MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static Vibrator getVibrator() {
        return vibration;
    }

    public static void playRawSound(Context context, String name) {
        try {
            // The earlier player is released first, so a second ring cannot leave it looping unstopped.
            if (mediaPlayer != null) mediaPlayer.release();
            // Builds an android.resource URI for res/raw/<name> in the app's own package.
            // MediaPlayer.create returns null when the resource cannot be prepared, so the field
            // can end up null, which the check below covers.
            MediaPlayer player = MediaPlayer.create(context, Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + name));
            mediaPlayer = player;
            if (player != null) {
                player.setLooping(true);
                mediaPlayer.start();
            }
        } catch (Exception e) {
        }
    }

    public static void startVibration(Context context) {
        try {
            // The vibrator is stored in the static field before use so a caller can reach it later
            // through getVibrator.
            vibration = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // API 26 and above use a VibrationEffect waveform; older releases fall through to the
            // long[] overload below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibration.vibrate(android.os.VibrationEffect.createWaveform(pattern, 5));
                return;
            }

            // Repeats the pattern from index 5 until cancelled
            vibration.vibrate(pattern, 5);
        } catch (Exception e) {
        }
    }

    static {
        AlertPlayer player = new AlertPlayer();
        INSTANCE = player;
    }
}
