/*
 * Animator update listener that copies the animator's current Integer value into the view's layout
 * width on each frame. Whatever mode holds, the same steps run, and mode only picks which switch
 * branch executes.
 */
package com.library.extensions;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class WidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 takes the first case, and any other value takes the default branch.
     */
    public final int mode;
    /**
     * This animator's value is read rather than the callback argument's, so the width follows this
     * animator whichever animator fires the update.
     */
    public final ValueAnimator animator;
    public final View view;

    public WidthAnimatorListener(ValueAnimator valueAnimator, View view, int mode) {
        this.mode = mode;
        this.animator = valueAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.mode) {
            case 0:
                Object animatedValue = this.animator.getAnimatedValue();
                View view = this.view;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // The cast needs an Integer-valued animator such as ValueAnimator.ofInt; a float
                // animator would throw ClassCastException here.
                layoutParams.width = ((Integer) animatedValue).intValue();
                // Reassigning the params requests a new layout; changing width on the object alone
                // would not resize the view.
                view.setLayoutParams(layoutParams);
                return;
            default:
                Object animatedValue2 = this.animator.getAnimatedValue();
                View view2 = this.view;
                ViewGroup.LayoutParams layoutParams2 = view2.getLayoutParams();
                layoutParams2.width = ((Integer) animatedValue2).intValue();
                view2.setLayoutParams(layoutParams2);
                return;
        }
    }
}
