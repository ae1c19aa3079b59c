/*
 * Binds the item_puja_banner layout, whose root is a ConstraintLayout, to five typed fields: a
 * CardView, an ImageView and three TextViews. Both inflate variants inflate the layout and pass
 * the result to bind. bind looks up each child by ID and either builds the binding or throws,
 * naming the first absent ID.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ItemPujaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPurpose;

  private ItemPujaBannerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBanner,
      @NonNull ImageView ivBanner, @NonNull TextView tvBook, @NonNull TextView tvName,
      @NonNull TextView tvPurpose) {
    this.rootView = rootView;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
    this.tvBook = tvBook;
    this.tvName = tvName;
    this.tvPurpose = tvPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPujaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere, so the caller has to add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPujaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps bind working on the layout root itself,
    // rather than on the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_puja_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPujaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_banner;
      // findChildViewById is generic, so a view with this ID that is not a CardView fails with
      // ClassCastException at this assignment rather than yielding null.
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      return new ItemPujaBannerBinding((ConstraintLayout) rootView, cvBanner, ivBanner, tvBook,
          tvName, tvPurpose);
    }
    // Reached only by a break, so id is the first of the five IDs that found no view, and the
    // checks after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
