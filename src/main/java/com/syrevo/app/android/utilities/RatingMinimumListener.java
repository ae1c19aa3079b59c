/*
 * Keeps a review rating at one star or more. Any change below 1.0, from the user or from code,
 * sets the binding's ratingRb back to 1.0.
 */
package com.syrevo.app.android.utilities;

import android.widget.RatingBar;

import com.syrevo.app.android.databinding.AstroReviewBinding;

public final class RatingMinimumListener implements RatingBar.OnRatingBarChangeListener {
   public final AstroReviewBinding binding;

   public RatingMinimumListener(AstroReviewBinding binding) {
      this.binding = binding;
   }

   @Override
   public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
      if (rating < 1.0F) {
         this.binding.ratingRb.setRating(1.0F);
      }

   }
}
