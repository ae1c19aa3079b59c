/*
 * Holds a MaterialCardView root with an arrow ImageView, two TextViews and a plain View, exposed
 * as final fields.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class PriceTalkTimeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Has the same type as rootView but is stored separately. getRoot returns rootView, not
   * cardView, and the constructor does not check whether the two are one object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView talkTimeTv;

  @NonNull
  public final View view;

  public PriceTalkTimeItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivArrow, @NonNull TextView priceTv,
      @NonNull TextView talkTimeTv, @NonNull View view) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivArrow = ivArrow;
    this.priceTv = priceTv;
    this.talkTimeTv = talkTimeTv;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
