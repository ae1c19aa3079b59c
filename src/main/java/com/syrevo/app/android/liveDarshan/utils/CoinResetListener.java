/*
 * Ends a coin flight: when the animator finishes, it hides the coin and calls
 * AnimationHelper.resetCoinPosition with the start position captured in animateCoinToTarget, which
 * clears the translation and the isAnimating guard.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

public final class CoinResetListener implements Animator.AnimatorListener {
    final View coinView;
    final float originalX;
    final float originalY;

    public CoinResetListener(ImageView coinView, float originalX, float originalY) {
        this.coinView = coinView;
        this.originalX = originalX;
        this.originalY = originalY;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // INVISIBLE rather than GONE keeps the coin's space in the layout.
        coinView.setVisibility(View.INVISIBLE);
        AnimationHelper.resetCoinPosition(coinView, originalX, originalY);
    }
}
