/*
 * Pairs a RelativeLayout root with two nested bindings, one for a toolbar and one for a FAQ
 * section. getRoot returns the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FaqsBinding implements ViewBinding {
  @NonNull
  public final CommonToolbarBinding appbar;

  /**
   * A nested binding, so its views are reached through its own fields.
   */
  @NonNull
  public final FaqBinding layoutFaqs;

  @NonNull
  private final RelativeLayout rootView;

  public FaqsBinding(@NonNull RelativeLayout rootView, @NonNull CommonToolbarBinding appbar,
      @NonNull FaqBinding layoutFaqs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutFaqs = layoutFaqs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
