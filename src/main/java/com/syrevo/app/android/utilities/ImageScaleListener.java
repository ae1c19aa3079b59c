/*
 * Pinch-zoom handler for TouchImageView. Each scale event multiplies the view's saveScale, clamps
 * it between minScale and maxScale, applies the matching factor to the view's matrix and then
 * calls fixTranslation. onScaleBegin sets mode 2, which makes ImageTouchListener ignore move
 * events until an up event resets mode to 0.
 */
package com.syrevo.app.android.utilities;

import android.view.ScaleGestureDetector;

public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
   final TouchImageView touchImageView;

   public ImageScaleListener(TouchImageView touchImageView) {
      this.touchImageView = touchImageView;
   }

   @Override
   public final boolean onScale(ScaleGestureDetector detector) {
      float scaleFactor = detector.getScaleFactor();
      TouchImageView view = this.touchImageView;
      float oldScale = view.saveScale;
      float newScale = scaleFactor * oldScale;
      view.saveScale = newScale;
      float limit = view.maxScale;
      if (newScale > limit) {
         view.saveScale = limit;
         // The factor is recomputed so the matrix lands exactly on the limit. At saveScale 2.8
         // with maxScale 3 and a pinch of 1.2, the product 3.36 is clamped to 3, and the factor
         // applied becomes 3/2.8, about 1.07.
         scaleFactor = limit / oldScale;
      } else {
         limit = view.minScale;
         if (newScale < limit) {
            view.saveScale = limit;
            scaleFactor = limit / oldScale;
         }
      }

      float origWidth = view.origWidth;
      float saveScale = view.saveScale;
      int viewWidth = view.viewWidth;
      // The zoom is anchored at the fingers' focus point only when the scaled image is both wider
      // and taller than the view.
      if (!(origWidth * saveScale <= (float)viewWidth)) {
         if (!(view.origHeight * saveScale <= (float)view.viewHeight)) {
            view.matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            this.touchImageView.fixTranslation();
            return true;
         }
      }

      // The image does not fill the view, so scale around the view's centre
      view.matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, view.viewHeight / 2);
      this.touchImageView.fixTranslation();
      return true;
   }

   @Override
   public final boolean onScaleBegin(ScaleGestureDetector detector) {
      TouchImageView view = this.touchImageView;
      view.mode = 2;
      return true;
   }
}
