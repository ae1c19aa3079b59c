package com.syrevo.app.android.fragments;

import android.animation.ValueAnimator;

// Animation update listener that intentionally does nothing.
public final class NoOpAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Runs on every animation frame and does nothing, so the animator has no per-frame side
     * effect.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
