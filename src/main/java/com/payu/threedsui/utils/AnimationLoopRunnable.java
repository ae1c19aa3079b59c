/*
 * Bundles three restart call sites into one Runnable class: each instance keeps a drawable and a
 * kind, and run hands the drawable to the static startDrawable of the owner that kind names, so
 * callers post an instance rather than writing their own Runnable.
 */
package com.payu.threedsui.utils;

import androidx.vectordrawable.graphics.drawable.h;

import com.payu.ui.model.utils.PayUProgressDialog$applyLoopingAnimatedVectorDrawable$1;
import com.payu.ui.model.utils.ViewUtils$applyLoopingAnimatedVectorDrawable$1;

/**
 * Restarts a looping animated drawable; {@code kind} selects which owner handles it.
 */
public final class AnimationLoopRunnable implements Runnable {
    public final int kind;
    public final h drawable;

    public AnimationLoopRunnable(h drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // Only 0 and 1 are matched; any other kind, negatives included, reaches the default owner.
        switch (kind) {
            case 0:
                LoaderAnimationCallback.startDrawable(drawable);
                return;
            case 1:
                PayUProgressDialog$applyLoopingAnimatedVectorDrawable$1.startDrawable(drawable);
                return;
            default:
                ViewUtils$applyLoopingAnimatedVectorDrawable$1.startDrawable(drawable);
        }
    }
}
