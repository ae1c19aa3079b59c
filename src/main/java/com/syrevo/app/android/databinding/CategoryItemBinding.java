/*
 * Stores references to the views of a category card: the root card, an inner card, category and
 * highlight images, a shimmer layout with its own image, and the name label. The constructor only
 * assigns what it is given and checks nothing, so whoever builds it must supply every view.
 * getRootView and getRoot return the same CardView, the first typed as CardView and the second as
 * View for the ViewBinding interface.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class CategoryItemBinding implements ViewBinding {
   private final CardView rootView;
   public final CardView cvMain;
   public final ImageView ivCategory;
   public final ImageView ivCategoryShimmer;
   public final ImageView ivHighlight;
   public final ShimmerFrameLayout llShimmer;
   public final TextView tvCategoryName;

   public CategoryItemBinding(
      CardView rootView,
      CardView cvMain,
      ImageView ivCategory,
      ImageView ivCategoryShimmer,
      ImageView ivHighlight,
      ShimmerFrameLayout llShimmer,
      TextView tvCategoryName
   ) {
      this.rootView = rootView;
      this.cvMain = cvMain;
      this.ivCategory = ivCategory;
      this.ivCategoryShimmer = ivCategoryShimmer;
      this.ivHighlight = ivHighlight;
      this.llShimmer = llShimmer;
      this.tvCategoryName = tvCategoryName;
   }

   public final CardView getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
