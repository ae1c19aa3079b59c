/*
 * Builds a binding for a layout of one CircleImageView and ten TextViews under a RelativeLayout
 * root. The static inflate inflates the layout with no parent, then looks up the eleven children
 * one after another, each only if the previous one was found. The first miss ends the chain and
 * becomes a NullPointerException naming that id. When all are present, the constructor stores them
 * in public final fields, and getRoot hands back the root for the caller to place.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProceedToChatCallVideoBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final CircleImageView ivAstroProfile;
   @NonNull
   public final TextView tvAstroName;
   @NonNull
   public final TextView tvBalance;
   @NonNull
   public final TextView tvBalanceTitle;
   @NonNull
   public final TextView tvMaxDuration;
   @NonNull
   public final TextView tvMaxDurationTitle;
   @NonNull
   public final TextView tvPrice;
   /**
    * Typed as TextView, not Button, so Button-specific API is unavailable. A click listener still
    * works on it as on any View.
    */
   @NonNull
   public final TextView tvProceedButton;
   @NonNull
   public final TextView tvProceedNote;
   @NonNull
   public final TextView tvRecharge;
   @NonNull
   public final TextView tvRequestType;

   /**
    * Performs no lookups or checks; it only assigns the eleven views and the root by position, so
    * calling it directly bypasses the missing-view check in inflate.
    */
   public ProceedToChatCallVideoBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView ivAstroProfile, @NonNull TextView tvAstroName, @NonNull TextView tvBalance, @NonNull TextView tvBalanceTitle, @NonNull TextView tvMaxDuration, @NonNull TextView tvMaxDurationTitle, @NonNull TextView tvPrice, @NonNull TextView tvProceedButton, @NonNull TextView tvProceedNote, @NonNull TextView tvRecharge, @NonNull TextView tvRequestType) {
      this.rootView = rootView;
      this.ivAstroProfile = ivAstroProfile;
      this.tvAstroName = tvAstroName;
      this.tvBalance = tvBalance;
      this.tvBalanceTitle = tvBalanceTitle;
      this.tvMaxDuration = tvMaxDuration;
      this.tvMaxDurationTitle = tvMaxDurationTitle;
      this.tvPrice = tvPrice;
      this.tvProceedButton = tvProceedButton;
      this.tvProceedNote = tvProceedNote;
      this.tvRecharge = tvRecharge;
      this.tvRequestType = tvRequestType;
   }

   /**
    * Narrows the return type to RelativeLayout, so callers can use layout-specific methods without
    * a cast.
    */
   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   /**
    * Takes no parent: inflate passes null to LayoutInflater, which then ignores the root's layout_
    * attributes and returns an unattached view, and whoever adds it decides its layout parameters.
    */
   @NonNull
   public static ProceedToChatCallVideoBinding inflate(@NonNull LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.dialog_proceed_to_chat_call_video, null, false);
      // Id of the view looked up last, reported if it is missing
      int id = R.id.iv_astro_profile;
      // The views are searched in a fixed order. For example, with tv_balance missing,
      // ivAstroProfile and tvAstroName are found, id is set to R.id.tv_balance, that lookup
      // returns null, the remaining eight lookups are skipped, and control falls through every
      // enclosing if to the throw.
      CircleImageView ivAstroProfile = (CircleImageView) ViewBindings.findChildViewById(root, R.id.iv_astro_profile);
      if (ivAstroProfile != null) {
         id = R.id.tv_astro_name;
         // Each cast runs before its null check, so a view of another type under the expected id
         // throws ClassCastException instead of the missing-view message.
         TextView tvAstroName = (TextView) ViewBindings.findChildViewById(root, R.id.tv_astro_name);
         if (tvAstroName != null) {
            id = R.id.tv_balance;
            TextView tvBalance = (TextView) ViewBindings.findChildViewById(root, R.id.tv_balance);
            if (tvBalance != null) {
               id = R.id.tv_balance_title;
               TextView tvBalanceTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_balance_title);
               if (tvBalanceTitle != null) {
                  id = R.id.tv_max_duration;
                  TextView tvMaxDuration = (TextView) ViewBindings.findChildViewById(root, R.id.tv_max_duration);
                  if (tvMaxDuration != null) {
                     id = R.id.tv_max_duration_title;
                     TextView tvMaxDurationTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tv_max_duration_title);
                     if (tvMaxDurationTitle != null) {
                        id = R.id.tv_price;
                        TextView tvPrice = (TextView) ViewBindings.findChildViewById(root, R.id.tv_price);
                        if (tvPrice != null) {
                           id = R.id.tv_proceed_button;
                           TextView tvProceedButton = (TextView) ViewBindings.findChildViewById(root, R.id.tv_proceed_button);
                           if (tvProceedButton != null) {
                              id = R.id.tv_proceed_note;
                              TextView tvProceedNote = (TextView) ViewBindings.findChildViewById(root, R.id.tv_proceed_note);
                              if (tvProceedNote != null) {
                                 id = R.id.tv_recharge;
                                 TextView tvRecharge = (TextView) ViewBindings.findChildViewById(root, R.id.tv_recharge);
                                 if (tvRecharge != null) {
                                    id = R.id.tv_request_type;
                                    TextView tvRequestType = (TextView) ViewBindings.findChildViewById(root, R.id.tv_request_type);
                                    if (tvRequestType != null) {
                                       // Casting the root to RelativeLayout assumes that is the
                                       // layout's top element; another root type throws
                                       // ClassCastException here, even after every child was
                                       // found.
                                       return new ProceedToChatCallVideoBinding((RelativeLayout)root, ivAstroProfile, tvAstroName, tvBalance, tvBalanceTitle, tvMaxDuration, tvMaxDurationTitle, tvPrice, tvProceedButton, tvProceedNote, tvRecharge, tvRequestType);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null; id still holds that view's id, so the message
      // shows a name like com.syrevo.app.android:id/tv_price.
      String name = root.getResources().getResourceName(id);
      // Being unchecked, the NullPointerException needs no try block at call sites, and a layout
      // without a required view fails at the inflate call rather than on a later field access.
      throw new NullPointerException("Missing required view with ID: " + name);
   }
}
