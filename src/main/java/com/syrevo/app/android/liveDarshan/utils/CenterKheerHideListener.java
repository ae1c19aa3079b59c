/*
 * Last step of AnimationHelper.animatePrashad: when the zoom-out ends, it removes the view from
 * layout and clears the prashad flag, so isPrashadAnimate reports false again.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

public final class CenterKheerHideListener extends AnimatorListenerAdapter {
   final View ivCenterKheer;

   public CenterKheerHideListener(ImageView ivCenterKheer) {
      this.ivCenterKheer = ivCenterKheer;
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      this.ivCenterKheer.setVisibility(View.GONE);
      AnimationHelper.resetPrashadAnimate();
   }
}
