/*
 * Runs a self-repeating confetti loop. Each run checks the aarti MediaPlayer, and if it is
 * playing, streams marigold drawables over the top half of the view and reposts itself on the
 * activity's handler. Once the player is null or not playing, the run returns without reposting,
 * so the loop stops until something posts this runnable again.
 */
package com.syrevo.app.android.liveDarshan;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.core.content.ContextCompat;

import com.syrevo.app.android.R;
import com.syrevo.app.android.databinding.TempleBinding;

import nl.dionsegijn.konfetti.KonfettiView;

/* Drops flower confetti every second while the aarti is playing. */
public final class ConfettiRepeatRunnable implements Runnable {
    final LiveDarshanActivity activity;

    public ConfettiRepeatRunnable(LiveDarshanActivity liveDarshanActivity) {
        this.activity = liveDarshanActivity;
    }

    @Override
    public final void run() {
        MediaPlayer mediaPlayerAarti = LiveDarshanActivity.getMediaPlayerAarti(this.activity);
        // A stopped or missing aarti player ends the loop here, because nothing below this return
        // gets to repost.
        if (mediaPlayerAarti == null || !mediaPlayerAarti.isPlaying()) {
            return;
        }
        TempleBinding binding = LiveDarshanActivity.getBinding(this.activity);
        KonfettiView konfettiView = binding.showForPooja;
        Drawable drawable = ContextCompat.getDrawable(konfettiView.getContext(), R.drawable.genda_flower);
        nl.dionsegijn.konfetti.models.Shape.DrawableShape shape = new nl.dionsegijn.konfetti.models.Shape.DrawableShape(drawable, false);
        kotlin.random.Random random = kotlin.random.Random.Default;
        // Kotlin's nextInt(from, until) excludes the upper bound, so each size is 15 to 39.
        int size1 = random.nextInt(15, 40);
        int size2 = random.nextInt(15, 40);
        int size3 = random.nextInt(15, 40);
        nl.dionsegijn.konfetti.ParticleSystem particleSystem = new nl.dionsegijn.konfetti.ParticleSystem(konfettiView);
        particleSystem.setRotationEnabled(false);
        // Direction, fade-out and rotation speed keep the library's defaults.
        particleSystem.setSpeed(2.0f, 2.0f);
        particleSystem.setTimeToLive(4000L);
        particleSystem.addShapes(shape);
        particleSystem.addSizes(new nl.dionsegijn.konfetti.models.Size(size1, size1), new nl.dionsegijn.konfetti.models.Size(size2, size2), new nl.dionsegijn.konfetti.models.Size(size3, size3));
        // Particles start anywhere across the width and in the top half, so a view 1000 px tall
        // emits between y 0 and 500.
        particleSystem.setPosition(0.0f, (float) konfettiView.getWidth(), 0.0f, (float) konfettiView.getHeight() / 2);
        // The first random size also sets the particle rate, so each run emits 15 to 39 particles
        // per second for one second.
        particleSystem.streamFor(size1, 1000L);
        // The repost delay equals the one-second stream, so bursts follow each other. With a 4 s
        // lifetime, up to four bursts can be on screen at once.
        LiveDarshanActivity.getHandler(this.activity).postDelayed(this, 1000L);
    }
}
