/*
 * Wraps an inflated item_syrevo_live_new layout in an object that holds direct references to its
 * child views. Both inflate overloads end in bind, which looks up each child once in a fixed order
 * and then either builds the binding or throws, naming the first absent id. The root itself serves
 * as clItem, so the same object is exposed both through getRoot and through that field.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of R.layout.item_syrevo_live_new. Every field is set once in the constructor and
 * is never null, because bind throws before construction if any view is absent.
 */
public final class ItemSyrevoLiveNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root to ConstraintLayout and passes it for
   * both.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivAstroProfile;

  @NonNull
  public final TextView tvAstroName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vwRedCircle;

  private ItemSyrevoLiveNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull CircleImageView ivAstroProfile,
      @NonNull TextView tvAstroName, @NonNull TextView tvLanguage, @NonNull TextView tvLive,
      @NonNull TextView tvRating, @NonNull TextView tvTitle, @NonNull View vwRedCircle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
    this.tvLanguage = tvLanguage;
    this.tvLive = tvLive;
    this.tvRating = tvRating;
    this.tvTitle = tvTitle;
    this.vwRedCircle = vwRedCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyrevoLiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyrevoLiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while the
    // add is done explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_syrevo_live_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyrevoLiveNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root view is not a ConstraintLayout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // Lookups run in this order, so if both tv_astro_name and tv_live are absent the error names
      // tv_astro_name, the one checked first.
      id = R.id.iv_astro_profile;
      CircleImageView ivAstroProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivAstroProfile == null) {
        break missingId;
      }

      id = R.id.tv_astro_name;
      TextView tvAstroName = ViewBindings.findChildViewById(rootView, id);
      if (tvAstroName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vw_red_circle;
      View vwRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (vwRedCircle == null) {
        break missingId;
      }

      return new ItemSyrevoLiveNewBinding((ConstraintLayout) rootView, clItem, ivAstroProfile,
          tvAstroName, tvLanguage, tvLive, tvRating, tvTitle, vwRedCircle);
    }
    // Reached only through a break. It turns the numeric id into a resource name of the form
    // package:id/tv_rating for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
