/*
 * Holds a LinearLayout root and nine child views: two LottieAnimationViews, six TextViews and a
 * second LinearLayout, all fixed at construction. Nothing here inflates or looks up views, so the
 * caller must pass every one already found. getRoot and getRootView both return rootView, never
 * orderRequestBottomSheetRootLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class OrderRequestBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * One of the two LottieAnimationViews; the other is orderRequestBottomSheetLoadingLav, and both
   * have the same type.
   */
  public final LottieAnimationView orderRequestBottomSheetAnimLav;

  /**
   * A TextView, not a Button. Any click behaviour comes from a listener the caller attaches, which
   * every View supports.
   */
  public final TextView orderRequestBottomSheetDismissButton;

  public final TextView orderRequestBottomSheetEstTimeTv;

  public final LottieAnimationView orderRequestBottomSheetLoadingLav;

  public final TextView orderRequestBottomSheetNoteTv;

  public final TextView orderRequestBottomSheetRequestTypeTv;

  /**
   * Separate from rootView even though both are LinearLayout. getRoot returns rootView unless the
   * caller passes the same object for both.
   */
  public final LinearLayout orderRequestBottomSheetRootLayout;

  public final TextView orderRequestBottomSheetTimeValueTv;

  /**
   * Differs from orderRequestBottomSheetRequestTypeTv only by the word Reason. Both are TextViews,
   * so mixing them up compiles without complaint.
   */
  public final TextView orderRequestReasonBottomSheetRequestTypeTv;

  /**
   * Parameters follow the field order. The two LottieAnimationViews, the six TextViews and the two
   * LinearLayouts can each be swapped with one of their own type without an error.
   */
  public OrderRequestBottomSheetBinding(LinearLayout rootView,
      LottieAnimationView orderRequestBottomSheetAnimLav,
      TextView orderRequestBottomSheetDismissButton,
      TextView orderRequestBottomSheetEstTimeTv,
      LottieAnimationView orderRequestBottomSheetLoadingLav,
      TextView orderRequestBottomSheetNoteTv,
      TextView orderRequestBottomSheetRequestTypeTv,
      LinearLayout orderRequestBottomSheetRootLayout,
      TextView orderRequestBottomSheetTimeValueTv,
      TextView orderRequestReasonBottomSheetRequestTypeTv) {
    this.rootView = rootView;
    this.orderRequestBottomSheetAnimLav = orderRequestBottomSheetAnimLav;
    this.orderRequestBottomSheetDismissButton = orderRequestBottomSheetDismissButton;
    this.orderRequestBottomSheetEstTimeTv = orderRequestBottomSheetEstTimeTv;
    this.orderRequestBottomSheetLoadingLav = orderRequestBottomSheetLoadingLav;
    this.orderRequestBottomSheetNoteTv = orderRequestBottomSheetNoteTv;
    this.orderRequestBottomSheetRequestTypeTv = orderRequestBottomSheetRequestTypeTv;
    this.orderRequestBottomSheetRootLayout = orderRequestBottomSheetRootLayout;
    this.orderRequestBottomSheetTimeValueTv = orderRequestBottomSheetTimeValueTv;
    this.orderRequestReasonBottomSheetRequestTypeTv = orderRequestReasonBottomSheetRequestTypeTv;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
