package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;

/**
 * startPathAnimation: when the thali's circle ends (one round for a coin offering, or cancelled),
 * the thali goes back to where it started.
 */
public final class LottiePathListener extends AnimatorListenerAdapter {
    private final LottieAnimationView view;
    private boolean cancelled;

    public LottiePathListener(LottieAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // returnToInitialPosition cancels the circle and moves the view back itself.
        cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        if (!cancelled) {
            AnimationHelper.returnToInitialPosition(view);
        }
        cancelled = false;
    }
}
