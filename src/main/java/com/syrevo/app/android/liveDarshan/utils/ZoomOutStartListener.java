package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Starts the held set once the observed animation ends. In animatePrashad, this starts the
 * zoom-out after the circle.
 */
public final class ZoomOutStartListener extends AnimatorListenerAdapter {
    final AnimatorSet zoomInAnimator;

    public ZoomOutStartListener(AnimatorSet zoomInAnimator) {
        this.zoomInAnimator = zoomInAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        zoomInAnimator.start();
    }
}
