/*
 * Wraps an inflated R.layout.dialog_failure_popup tree with a LinearLayout root, a button, a
 * LottieAnimationView and two text views. inflate creates the tree and hands its root to bind.
 * bind checks the four children in order and builds the holder only when all are present.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

/**
 * Binding for R.layout.dialog_failure_popup: title, description, the failure animation and OK.
 */
public final class DialogFailurePopupBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which the cast in bind requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LottieAnimationView failed;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances and each has all four views.
   */
  private DialogFailurePopupBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk, @NonNull LottieAnimationView failed, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.failed = failed;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailurePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailurePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the root handed to bind. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_failure_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailurePopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_ok, failed, tv_desc, tv_title, with id updated before each, so a break
    // leaves id pointing at the first view not found.
    missingId: {
      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.failed;
      LottieAnimationView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, and any other type throws ClassCastException
      // after all four lookups succeed.
      return new DialogFailurePopupBinding((LinearLayout) rootView, btnOk, failed, tvDesc, tvTitle);
    }
    // Reached only by a break, with id naming the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
