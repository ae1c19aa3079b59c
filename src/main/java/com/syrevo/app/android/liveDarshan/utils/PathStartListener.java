/*
 * Chains animations: when the animator it is attached to ends, it starts the stored
 * ObjectAnimator. In animatePrashad this starts the circular path once the zoom-in has finished.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

public final class PathStartListener extends AnimatorListenerAdapter {
    final ObjectAnimator pathAnimator;

    public PathStartListener(ObjectAnimator pathAnimator) {
        this.pathAnimator = pathAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        pathAnimator.start();
    }
}
