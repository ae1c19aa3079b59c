/*
 * Runs three view animations that share static state. animateCoinToTarget flies a coin onto a
 * target view and flips it; the isAnimating guard blocks overlapping flights until
 * CoinResetListener clears it through resetCoinPosition. animatePrashad chains a zoom-in, one
 * circle along a path and a zoom-out through PathStartListener, ZoomOutStartListener and
 * CenterKheerHideListener, and the last of these clears isPrashadAnimate. startPathAnimation
 * records the view's first position in initialPosition, moves the view to the bottom of a circle
 * and stores the circling animator in pathAnimator. returnToInitialPosition cancels that animator
 * and glides the view back to the recorded point.
 */
package com.syrevo.app.android.liveDarshan.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AnimationHelper {
   public static final int UNSET = 0;
   /**
    * True from the start of a coin flight until CoinResetListener reports its end; any
    * animateCoinToTarget call in that window does nothing.
    */
   private static boolean isAnimating = false;
   private static boolean isPrashadAnimate = false;
   /**
    * Latest circling animator built by startPathAnimation, null until the first call;
    * returnToInitialPosition reads it so it can cancel it.
    */
   private static ObjectAnimator pathAnimator = null;
   /**
    * Position recorded by the first startPathAnimation call, where (0,0) means not yet recorded;
    * returnToInitialPosition moves the view back here.
    */
   private static final PointF initialPosition = new PointF();

   // Multiplying by zero clears the translation, putting the coin back in place.
   public static final void resetCoinPosition(View coinView, float originalX, float originalY) {
      coinView.setTranslationX((originalX - coinView.getX()) * UNSET);
      coinView.setTranslationY((originalY - coinView.getY()) * UNSET);
      isAnimating = false;
   }

   public static final void animateCoinToTarget(ImageView coinView, ImageView targetView) {
      if (!isAnimating) {
         isAnimating = true;
         coinView.setVisibility(View.VISIBLE);
         float originalX = coinView.getX();
         float originalY = coinView.getY();
         // The x value centres the coin horizontally on the target: a target at x 200 with width
         // 100 and a coin of width 40 gives 50 + 200 - 20 = 230.
         float targetX = targetView.getWidth() / 2.0F + targetView.getX() - coinView.getWidth() / 2.0F;
         // Vertically only a sixth of the coin height is subtracted (height / 2 / 3): a target at
         // y 300 with height 120 and a coin of height 60 gives 60 + 300 - 10 = 350.
         float targetY = targetView.getHeight() / 2.0F + targetView.getY() - coinView.getHeight() / 2.0F / 3;
         CoinResetListener resetListener = new CoinResetListener(coinView, originalX, originalY);
         // The target comes before the original here, so the listener's startX - endX is the
         // offset from where the coin starts to where it lands.
         CoinFlightUpdateListener updateListener = new CoinFlightUpdateListener(coinView, targetX, originalX, targetY, originalY);
         // The animator produces a 0 to 1 fraction over 4 s; the update listener turns it into
         // movement and flip, and the reset listener hides and resets the coin at the end.
         ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
         animator.setDuration(4000L);
         animator.setInterpolator(new AccelerateDecelerateInterpolator());
         animator.addUpdateListener(updateListener);
         animator.addListener(resetListener);
         animator.start();
      }
   }

   public static final ObjectAnimator getPathAnimator() {
      return pathAnimator;
   }

   public static final boolean isAnimating() {
      return isAnimating;
   }

   public static final boolean isPrashadAnimate() {
      return isPrashadAnimate;
   }

   public static final void resetPrashadAnimate() {
      isPrashadAnimate = false;
   }

   public static final void animatePrashad(ImageView view) {
      view.setVisibility(View.VISIBLE);
      view.setScaleX(0.2F);
      view.setScaleY(0.2F);
      // Set at the start; only CenterKheerHideListener clears it, once the zoom-out has ended.
      isPrashadAnimate = true;
      float screenHeight = view.getResources().getDisplayMetrics().heightPixels;
      float screenWidth = view.getResources().getDisplayMetrics().widthPixels;
      float two = 2;
      // These are the view's left/top values, so half the view size is subtracted. On a 1080x1920
      // screen with a 200x200 view this gives centerX 440, centerY 48 + 860 = 908 and radius 180.
      float centerX = screenWidth / two - view.getWidth() / 2;
      float centerY = screenHeight / 40 + (screenHeight / two - view.getHeight() / 2);
      float radius = screenWidth / 6;
      Path circlePath = new Path();
      // In Android's clockwise angles 90 degrees is the bottom of the oval, so the loop starts and
      // ends directly below the centre.
      circlePath.addArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 90.0F, 360.0F);
      ObjectAnimator zoomOutX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0F, 0.1F});
      ObjectAnimator zoomOutY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0F, 0.1F});
      AnimatorSet zoomOut = new AnimatorSet();
      zoomOut.setDuration(800L);
      zoomOut.playTogether(new Animator[]{zoomOutX, zoomOutY});
      zoomOut.setInterpolator(new AccelerateDecelerateInterpolator());
      zoomOut.addListener(new CenterKheerHideListener(view));
      // Drives X and Y together along the path; when it ends, ZoomOutStartListener starts zoomOut.
      ObjectAnimator circleAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, circlePath);
      circleAnimator.setDuration(3000L);
      circleAnimator.setRepeatCount(0);
      circleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      circleAnimator.addListener(new ZoomOutStartListener(zoomOut));
      // A centred pivot makes both scale sets shrink and grow the view around its middle.
      view.setPivotX(view.getWidth() / 2.0F);
      view.setPivotY(view.getHeight() / 2.0F);
      ObjectAnimator zoomInX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.2F, 1.0F});
      ObjectAnimator zoomInY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.2F, 1.0F});
      AnimatorSet zoomIn = new AnimatorSet();
      zoomIn.setDuration(800L);
      zoomIn.playTogether(new Animator[]{zoomInX, zoomInY});
      zoomIn.setInterpolator(new AccelerateDecelerateInterpolator());
      // zoomIn is the only animator started directly; the end listeners start the circle and then
      // the zoom-out, so one run lasts 800 + 3000 + 800 ms.
      zoomIn.addListener(new PathStartListener(circleAnimator));
      zoomIn.start();
   }

   public static final void startPathAnimation(LottieAnimationView view, boolean repeat) {
      PointF start = initialPosition;
      // (0,0) counts as unrecorded, so only the first call stores a position; a view that really
      // sits at (0,0) is recorded again on the next call.
      if (start.x == 0.0F && start.y == 0.0F) {
         start.x = view.getX();
         start.y = view.getY();
      }

      float screenHeight = view.getContext().getResources().getDisplayMetrics().heightPixels;
      float screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
      float two = 2;
      float centerX = screenWidth / two - view.getWidth() / 2;
      // Same layout as animatePrashad, but shifted down by 1/20 of the screen height and with a
      // radius of a quarter of the width: 1080x1920 with a 200x200 view gives centerX 440, centerY
      // 96 + 860 = 956, radius 270 and bottom 1226.
      float centerY = screenHeight / 20 + (screenHeight / two - view.getHeight() / 2);
      float radius = screenWidth / 4;
      Path circlePath = new Path();
      float bottom = centerY + radius;
      circlePath.addArc(centerX - radius, centerY - radius, centerX + radius, bottom, 90.0F, 360.0F);
      ObjectAnimator circleAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, circlePath);
      circleAnimator.setDuration(4000L);
      if (repeat) {
         // The loop stops only when cancelled.
         circleAnimator.setRepeatCount(ValueAnimator.INFINITE);
      }

      circleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      circleAnimator.addListener(new LottiePathListener(view));
      // Stored before it starts so that returnToInitialPosition can cancel it; this method itself
      // starts only the approach animator.
      pathAnimator = circleAnimator;
      view.setPivotX(view.getWidth() / 2.0F);
      view.setPivotY(view.getHeight() / 2.0F);
      view.setVisibility(View.VISIBLE);
      // Move the view onto the bottom of the circle before the circular motion
      Path approachPath = new Path();
      approachPath.moveTo(view.getX(), view.getY());
      // (centerX, bottom) is where the arc begins at 90 degrees, so the approach ends exactly on
      // the circle's starting point.
      approachPath.lineTo(centerX, bottom);
      ObjectAnimator approachAnimator = ObjectAnimator.ofFloat(view, View.X, View.Y, approachPath);
      approachAnimator.setDuration(1000L);
      approachAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      approachAnimator.addListener(new PathApproachListener());
      approachAnimator.start();
   }

   public static final void returnToInitialPosition(View view) {
      // Cancelling first means the circling animator no longer sets X and Y while the view heads
      // back.
      ObjectAnimator running = pathAnimator;
      if (running != null) {
         running.cancel();
      }

      Path returnPath = new Path();
      returnPath.moveTo(view.getX(), view.getY());
      PointF start = initialPosition;
      // If startPathAnimation never ran, initialPosition is still (0,0) and the view goes to its
      // parent's top-left corner.
      returnPath.lineTo(start.x, start.y);
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.X, View.Y, returnPath);
      animator.setDuration(1000L);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.start();
   }

}
