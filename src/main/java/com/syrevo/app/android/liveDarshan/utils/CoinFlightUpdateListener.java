/*
 * Applies each frame of the coin flight started by AnimationHelper.animateCoinToTarget, turning
 * the animator's 0 to 1 value into translation and vertical scale.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.ValueAnimator;
import android.widget.ImageView;

public final class CoinFlightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView coinView;
    public final float startX;
    public final float endX;
    public final float startY;
    public final float endY;

    public CoinFlightUpdateListener(ImageView coinView, float startX, float endX, float startY, float endY) {
        this.coinView = coinView;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float fraction = (Float) animator.getAnimatedValue();
        // startX holds the target and endX the original, so the translation reaches the full
        // distance at fraction 1; a target of 230 and an original of 30 give 100 halfway.
        float translationX = (startX - endX) * fraction;
        float translationY = (startY - endY) * fraction;
        coinView.setTranslationX(translationX);
        coinView.setTranslationY(translationY);
        // scaleY goes from 1, through 0 at halfway, to -1 at the end, so the coin appears to flip
        // and finishes mirrored.
        coinView.setScaleY(1.0f - fraction * 2);
    }
}
