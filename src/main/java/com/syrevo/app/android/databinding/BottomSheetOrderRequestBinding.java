/*
 * Wraps the bottom_sheet_order_request layout, whose root is a LinearLayout, in an object that
 * holds typed references to its child views, so callers don't look them up by id. inflate builds
 * the view tree and passes it to bind. bind finds each required child in a fixed order and only
 * then calls the private constructor, so a binding is either complete or never created. bind can
 * also be called directly on a tree inflated elsewhere from the same layout.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class BottomSheetOrderRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView orderRequestBottomSheetAnimLav;

  @NonNull
  public final TextView orderRequestBottomSheetDismissButton;

  @NonNull
  public final TextView orderRequestBottomSheetEstTimeTv;

  /**
   * This and orderRequestBottomSheetAnimLav are both Lottie animation views, each found under its
   * own id.
   */
  @NonNull
  public final LottieAnimationView orderRequestBottomSheetLoadingLav;

  @NonNull
  public final TextView orderRequestBottomSheetNoteTv;

  @NonNull
  public final TextView orderRequestBottomSheetRequestTypeTv;

  /**
   * Not looked up by id: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout orderRequestBottomSheetRootLayout;

  @NonNull
  public final TextView orderRequestBottomSheetTimeValueTv;

  @NonNull
  public final TextView orderRequestReasonBottomSheetRequestTypeTv;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private BottomSheetOrderRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView orderRequestBottomSheetAnimLav,
      @NonNull TextView orderRequestBottomSheetDismissButton,
      @NonNull TextView orderRequestBottomSheetEstTimeTv,
      @NonNull LottieAnimationView orderRequestBottomSheetLoadingLav,
      @NonNull TextView orderRequestBottomSheetNoteTv,
      @NonNull TextView orderRequestBottomSheetRequestTypeTv,
      @NonNull LinearLayout orderRequestBottomSheetRootLayout,
      @NonNull TextView orderRequestBottomSheetTimeValueTv,
      @NonNull TextView orderRequestReasonBottomSheetRequestTypeTv) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static BottomSheetOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so the inflater returns the layout's own LinearLayout rather
   * than the parent, and bind can cast it. A given parent still supplies matching layout params.
   * When attachToParent is true the root is added with addView, so a non-null parent is then
   * required.
   */
  @NonNull
  public static BottomSheetOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_order_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup, so after a break it still holds the id of the child that
   * was not found. The first missing child ends the search. For example, a tree lacking
   * order_request_bottom_sheet_note_tv passes the four earlier lookups and then reports that id.
   */
  @NonNull
  public static BottomSheetOrderRequestBinding bind(@NonNull View rootView) {
    int id;
    // The only normal exit from this labeled block is the return. Every break skips the return and
    // falls through to the exception.
    missingId: {
      id = R.id.order_request_bottom_sheet_anim_lav;
      LottieAnimationView orderRequestBottomSheetAnimLav = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetAnimLav == null) {
        break missingId;
      }

      id = R.id.order_request_bottom_sheet_dismiss_button;
      TextView orderRequestBottomSheetDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetDismissButton == null) {
        break missingId;
      }

      id = R.id.order_request_bottom_sheet_est_time_tv;
      TextView orderRequestBottomSheetEstTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetEstTimeTv == null) {
        break missingId;
      }

      id = R.id.order_request_bottom_sheet_loading_lav;
      LottieAnimationView orderRequestBottomSheetLoadingLav = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetLoadingLav == null) {
        break missingId;
      }

      id = R.id.order_request_bottom_sheet_note_tv;
      TextView orderRequestBottomSheetNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetNoteTv == null) {
        break missingId;
      }

      id = R.id.order_request_bottom_sheet_request_type_tv;
      TextView orderRequestBottomSheetRequestTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetRequestTypeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root class fails here with ClassCastException,
      // before the last two lookups run.
      LinearLayout orderRequestBottomSheetRootLayout = (LinearLayout) rootView;

      id = R.id.order_request_bottom_sheet_time_value_tv;
      TextView orderRequestBottomSheetTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestBottomSheetTimeValueTv == null) {
        break missingId;
      }

      id = R.id.order_request_reason_bottom_sheet_request_type_tv;
      TextView orderRequestReasonBottomSheetRequestTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderRequestReasonBottomSheetRequestTypeTv == null) {
        break missingId;
      }

      return new BottomSheetOrderRequestBinding((LinearLayout) rootView,
          orderRequestBottomSheetAnimLav, orderRequestBottomSheetDismissButton,
          orderRequestBottomSheetEstTimeTv, orderRequestBottomSheetLoadingLav,
          orderRequestBottomSheetNoteTv, orderRequestBottomSheetRequestTypeTv,
          orderRequestBottomSheetRootLayout, orderRequestBottomSheetTimeValueTv,
          orderRequestReasonBottomSheetRequestTypeTv);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
