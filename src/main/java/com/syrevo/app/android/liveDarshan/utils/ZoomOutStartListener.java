/*
 * Chains animations: once the attached animator ends, it starts the stored AnimatorSet.
 * animatePrashad uses it to zoom out after the circle.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class ZoomOutStartListener extends AnimatorListenerAdapter {
    final AnimatorSet zoomOut;

    public ZoomOutStartListener(AnimatorSet zoomOut) {
        this.zoomOut = zoomOut;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        zoomOut.start();
    }
}
