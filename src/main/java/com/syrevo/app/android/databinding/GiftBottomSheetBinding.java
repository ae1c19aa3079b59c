/*
 * Holds the views of a layout with a ConstraintLayout root: an inner ConstraintLayout, an image, a
 * RelativeLayout container, a RecyclerView and four text views. All are passed to the constructor
 * and kept in final fields, and getRoot returns the outer root.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GiftBottomSheetBinding implements ViewBinding {
  /**
   * An inner ConstraintLayout distinct from rootView. Both have the same type, so swapping the
   * first two constructor arguments still compiles.
   */
  @NonNull
  public final ConstraintLayout clGiftBottomSheet;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final RelativeLayout giftTitleContainer;

  /**
   * A RecyclerView, not a ViewPager, so RecyclerView adapter and layout manager calls apply to it.
   */
  @NonNull
  public final RecyclerView pagerProductCategory;

  @NonNull
  public final TextView txtCoi;

  @NonNull
  public final TextView txtDakshina;

  @NonNull
  public final TextView txtRecharge;

  @NonNull
  public final TextView txtSend;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four of the arguments are TextView, so only their position decides which text view lands in
   * which field.
   */
  public GiftBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftBottomSheet, @NonNull ImageView giftImg,
      @NonNull RelativeLayout giftTitleContainer, @NonNull RecyclerView pagerProductCategory,
      @NonNull TextView txtCoi, @NonNull TextView txtDakshina, @NonNull TextView txtRecharge,
      @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.clGiftBottomSheet = clGiftBottomSheet;
    this.giftImg = giftImg;
    this.giftTitleContainer = giftTitleContainer;
    this.pagerProductCategory = pagerProductCategory;
    this.txtCoi = txtCoi;
    this.txtDakshina = txtDakshina;
    this.txtRecharge = txtRecharge;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
