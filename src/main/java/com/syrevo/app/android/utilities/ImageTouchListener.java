/*
 * Touch handler for TouchImageView that feeds every event to the scale and gesture detectors, then
 * drags the image with one finger and treats a near-still tap as a click. A down event records
 * start and last and sets mode 1; a move translates the matrix by the change since last while mode
 * is 1; an up or pointer-up resets mode to 0. After every event the matrix is applied to the view
 * and the view is redrawn.
 */
package com.syrevo.app.android.utilities;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class ImageTouchListener implements View.OnTouchListener {
   final TouchImageView touchImageView;

   public ImageTouchListener(TouchImageView touchImageView) {
      this.touchImageView = touchImageView;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // The detectors see each event first, so a pinch can set mode 2 before the move branch
      // checks for mode 1.
      this.touchImageView.mScaleDetector.onTouchEvent(event);
      this.touchImageView.mGestureDetector.onTouchEvent(event);
      PointF current = new PointF(event.getX(), event.getY());
      // 0 = down, 1 = up, 2 = move, 6 = pointer up; mode 1 means dragging
      int action = event.getAction();
      if (action != 0) {
         if (action != 1) {
            if (action != 2) {
               if (action == 6) {
                  this.touchImageView.mode = 0;
               }
            } else {
               TouchImageView imageView = this.touchImageView;
               if (imageView.mode == 1) {
                  float x = current.x;
                  PointF last = imageView.last;
                  float deltaX = x - last.x;
                  float deltaY = current.y - last.y;
                  float viewWidth = imageView.viewWidth;
                  float origWidth = imageView.origWidth;
                  float saveScale = imageView.saveScale;
                  // An axis on which the scaled image fits inside the view is locked, so an image
                  // narrower than the view moves only vertically.
                  if (origWidth * saveScale <= viewWidth) {
                     deltaX = 0.0F;
                  }

                  float viewHeight = imageView.viewHeight;
                  if (imageView.origHeight * saveScale <= viewHeight) {
                     deltaY = 0.0F;
                  }

                  imageView.matrix.postTranslate(deltaX, deltaY);
                  this.touchImageView.fixTranslation();
                  // last moves forward on every move, so each delta is measured from the previous
                  // event, not from the press.
                  this.touchImageView.last.set(current.x, current.y);
               }
            }
         } else {
            TouchImageView imageView = this.touchImageView;
            imageView.mode = 0;
            int distanceX = (int)Math.abs(current.x - imageView.start.x);
            int distanceY = (int)Math.abs(current.y - this.touchImageView.start.y);
            // A release less than 3 pixels from the press on both axes counts as a tap, so a drift
            // of 2 px right and 1 px down still clicks.
            if (distanceX < 3 && distanceY < 3) {
               this.touchImageView.performClick();
            }
         }
      } else {
         this.touchImageView.last.set(current);
         TouchImageView imageView = this.touchImageView;
         imageView.start.set(imageView.last);
         this.touchImageView.mode = 1;
      }

      this.touchImageView.setImageMatrix(this.touchImageView.matrix);
      this.touchImageView.invalidate();
      return true;
   }
}
