package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

/**
 * startPathAnimation: once the thali has moved onto the bottom of the circle, the circle
 * (AnimationHelper's path animator) starts.
 */
public final class PathApproachListener extends AnimatorListenerAdapter {
    @Override
    public final void onAnimationEnd(Animator animator) {
        ObjectAnimator circle = AnimationHelper.getPathAnimator();
        if (circle != null) {
            circle.start();
        }
    }
}
