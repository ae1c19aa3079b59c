/*
 * Holds a card item: a MaterialCardView root with an image and two MaterialTextView fields, which
 * the constructor stores and callers reach directly.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class NewsBlogItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final MaterialTextView itemNewsBlogDescriptionMtv;

  public final ImageView itemNewsBlogIv;

  public final MaterialTextView itemNewsBlogTitleMtv;

  /**
   * Arguments run description, image, title; both text slots share one type, so swapping them
   * would compile and go unnoticed.
   */
  public NewsBlogItemBinding(MaterialCardView rootView, MaterialTextView itemNewsBlogDescriptionMtv,
      ImageView itemNewsBlogIv, MaterialTextView itemNewsBlogTitleMtv) {
    this.rootView = rootView;
    this.itemNewsBlogDescriptionMtv = itemNewsBlogDescriptionMtv;
    this.itemNewsBlogIv = itemNewsBlogIv;
    this.itemNewsBlogTitleMtv = itemNewsBlogTitleMtv;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

}
