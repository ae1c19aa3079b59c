/*
 * Pairs a LinearLayout root with a FrameLayout and a nested CommonToolbarBinding. The toolbar's
 * views are reached through appbar, not through fields of this class.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class FreeListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonToolbarBinding appbar;

  public final FrameLayout freeListLayout;

  public FreeListBinding(LinearLayout rootView, CommonToolbarBinding appbar,
      FrameLayout freeListLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.freeListLayout = freeListLayout;
  }

  public final LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
