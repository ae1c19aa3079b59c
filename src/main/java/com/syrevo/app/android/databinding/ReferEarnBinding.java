/*
 * Holds a nested toolbar binding, seven TextViews and an ImageView from one layout rooted in a
 * ConstraintLayout. All are fixed at construction and read through public final fields, and
 * getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReferEarnBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * A binding object rather than a view, so its own views are reached through its fields.
    */
   @NonNull
   public final CommonToolbarBinding appbar;
   /**
    * referEarnA, referEarnB and referEarnC are each declared next to a matching Mark field. All
    * six are TextViews, so both halves of each pair are set with setText.
    */
   @NonNull
   public final TextView referEarnA;
   @NonNull
   public final TextView referEarnAMark;
   @NonNull
   public final TextView referEarnB;
   @NonNull
   public final TextView referEarnBMark;
   @NonNull
   public final TextView referEarnC;
   @NonNull
   public final TextView referEarnCMark;
   @NonNull
   public final ImageView referEarnIv;
   /**
    * Typed as TextView, so Button-specific API is unavailable without a cast, though it accepts a
    * click listener like any View.
    */
   @NonNull
   public final TextView submitTv;

   /**
    * Ten arguments are assigned by position. Six of them are TextViews in A, AMark, B, BMark, C,
    * CMark order, so a swap among them compiles and silently wires the wrong field.
    */
   public ReferEarnBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar, @NonNull TextView referEarnA, @NonNull TextView referEarnAMark, @NonNull TextView referEarnB, @NonNull TextView referEarnBMark, @NonNull TextView referEarnC, @NonNull TextView referEarnCMark, @NonNull ImageView referEarnIv, @NonNull TextView submitTv) {
      this.rootView = rootView;
      this.appbar = appbar;
      this.referEarnA = referEarnA;
      this.referEarnAMark = referEarnAMark;
      this.referEarnB = referEarnB;
      this.referEarnBMark = referEarnBMark;
      this.referEarnC = referEarnC;
      this.referEarnCMark = referEarnCMark;
      this.referEarnIv = referEarnIv;
      this.submitTv = submitTv;
   }

   /**
    * Narrows the return type to ConstraintLayout, so callers need no cast on the root.
    */
   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
