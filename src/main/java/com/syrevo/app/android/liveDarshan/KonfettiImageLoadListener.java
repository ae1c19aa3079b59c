/*
 * A Glide listener that turns a loaded image into a one-second confetti burst on the
 * showCustomViews layer. The constructor flag decides whether the particles rotate. Apart from the
 * view and the rotation setting, the burst uses the same settings as the repeating flower loop.
 */
package com.syrevo.app.android.liveDarshan;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syrevo.app.android.databinding.TempleBinding;

import nl.dionsegijn.konfetti.KonfettiView;

public final class KonfettiImageLoadListener implements RequestListener<Drawable> {
    final LiveDarshanActivity activity;
    final boolean isRotate;

    public KonfettiImageLoadListener(LiveDarshanActivity liveDarshanActivity, boolean isRotate) {
        this.activity = liveDarshanActivity;
        this.isRotate = isRotate;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A failed load produces no confetti. Returning false leaves failure handling to Glide and
        // its target.
        return false;
    }

    /* Bursts the loaded image as confetti over the upper half of the view. */
    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Drawable resource2 = resource;
        TempleBinding binding = LiveDarshanActivity.getBinding(this.activity);
        KonfettiView konfettiView = binding.showCustomViews;
        boolean rotate = this.isRotate;
        nl.dionsegijn.konfetti.models.Shape.DrawableShape shape = new nl.dionsegijn.konfetti.models.Shape.DrawableShape(resource2, false);
        kotlin.random.Random random = kotlin.random.Random.Default;
        // Each size is 15 to 39, because nextInt excludes its upper bound.
        int size1 = random.nextInt(15, 40);
        int size2 = random.nextInt(15, 40);
        int size3 = random.nextInt(15, 40);
        nl.dionsegijn.konfetti.ParticleSystem particleSystem = new nl.dionsegijn.konfetti.ParticleSystem(konfettiView);
        particleSystem.setRotationEnabled(rotate);
        // Direction, fade-out and rotation speed keep the library's defaults.
        particleSystem.setSpeed(2.0f, 2.0f);
        particleSystem.setTimeToLive(4000L);
        particleSystem.addShapes(shape);
        particleSystem.addSizes(new nl.dionsegijn.konfetti.models.Size(size1, size1), new nl.dionsegijn.konfetti.models.Size(size2, size2), new nl.dionsegijn.konfetti.models.Size(size3, size3));
        // The position uses the view's current size. If the view has not been laid out, both are 0
        // and every particle starts at the top-left corner.
        particleSystem.setPosition(0.0f, (float) konfettiView.getWidth(), 0.0f, (float) konfettiView.getHeight() / 2);
        // The first size doubles as the rate, so the burst sends 15 to 39 particles in its one
        // second.
        particleSystem.streamFor(size1, 1000L);
        // Returning false lets Glide still deliver the drawable to its target after the confetti
        // starts.
        return false;
    }
}
