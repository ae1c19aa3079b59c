/*
 * Inflates one row of a following list and binds its profile image, name, following label and a
 * plain View. inflate checks each required child in turn and records the id it is about to search
 * for. It throws NullPointerException naming the first child that is absent, and only when all
 * four are found does it build the binding. The root ConstraintLayout is passed in twice and so
 * also serves as clParent.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FollowingItemBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ConstraintLayout clParent;
   public final CircleImageView ivAstroImage;
   public final TextView tvAstroName;
   public final TextView tvFollowing;
   public final View view;

   public FollowingItemBinding(
      ConstraintLayout rootView,
      ConstraintLayout clParent,
      CircleImageView ivAstroImage,
      TextView tvAstroName,
      TextView tvFollowing,
      View view
   ) {
      this.rootView = rootView;
      this.clParent = clParent;
      this.ivAstroImage = ivAstroImage;
      this.tvAstroName = tvAstroName;
      this.tvFollowing = tvFollowing;
      this.view = view;
   }

   public static FollowingItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // The parent lets the inflater build layout params for the row root from the XML.
      // attachToRoot false leaves adding the row to the caller.
      View root = inflater.inflate(R.layout.item_following, parent, false);
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout)root;
      // id of the child being looked up, reported if it is missing
      int missingId = R.id.iv_astro_image;
      CircleImageView ivAstroImage = (CircleImageView)ViewBindings.findChildViewById(root, R.id.iv_astro_image);
      if (ivAstroImage != null) {
         missingId = R.id.tv_astro_name;
         TextView tvAstroName = (TextView)ViewBindings.findChildViewById(root, R.id.tv_astro_name);
         if (tvAstroName != null) {
            missingId = R.id.tv_following;
            TextView tvFollowing = (TextView)ViewBindings.findChildViewById(root, R.id.tv_following);
            if (tvFollowing != null) {
               missingId = R.id.view;
               View view = ViewBindings.findChildViewById(root, R.id.view);
               if (view != null) {
                  return new FollowingItemBinding(rootLayout, rootLayout, ivAstroImage, tvAstroName, tvFollowing, view);
               }
            }
         }
      }

      // Example: the image and name are found but tv_following is absent. missingId was last set
      // to tv_following, the lookup of view never runs, and the message names tv_following.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
