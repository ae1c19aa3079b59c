/*
 * Holds the views of one post item: two LinearLayouts, two ImageViews and five TextViews.
 * Instances come only from the public constructor, which stores each given view as is. Nothing
 * here inflates a layout or looks up IDs.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * clParent and rootView are separate fields of the same LinearLayout type; getRoot() returns
 * rootView, not clParent.
 */
public final class ItemPostsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final LinearLayout clParent;
   @NonNull
   public final ImageView ivAstrologer;
   @NonNull
   public final ImageView ivPost;
   @NonNull
   public final TextView tvAstrologerName;
   @NonNull
   public final TextView tvChatNow;
   @NonNull
   public final TextView tvFollow;
   @NonNull
   public final TextView tvPostDateTime;
   @NonNull
   public final TextView tvPostDetails;

   /**
    * Two ImageViews and five TextViews in a row, so argument order matters and swaps compile.
    */
   public ItemPostsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clParent, @NonNull ImageView ivAstrologer, @NonNull ImageView ivPost, @NonNull TextView tvAstrologerName, @NonNull TextView tvChatNow, @NonNull TextView tvFollow, @NonNull TextView tvPostDateTime, @NonNull TextView tvPostDetails) {
      // No argument is checked here. @NonNull is not enforced at runtime, so a null passed in
      // stays in its field.
      this.rootView = rootView;
      this.clParent = clParent;
      this.ivAstrologer = ivAstrologer;
      this.ivPost = ivPost;
      this.tvAstrologerName = tvAstrologerName;
      this.tvChatNow = tvChatNow;
      this.tvFollow = tvFollow;
      this.tvPostDateTime = tvPostDateTime;
      this.tvPostDetails = tvPostDetails;
   }

   /**
    * Returns the root typed as LinearLayout, narrowing the View return type that ViewBinding
    * declares, so callers need no cast.
    */
   @NonNull
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
