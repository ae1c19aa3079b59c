/*
 * Holds a RelativeLayout root and a nested CommonToolbarBinding, so the toolbar's views are
 * reached through appbar; getRootLayout and getRoot return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ToolbarContainerBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final CommonToolbarBinding appbar;

  public ToolbarContainerBinding(RelativeLayout rootView, CommonToolbarBinding appbar) {
    this.rootView = rootView;
    this.appbar = appbar;
  }

  public final RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
