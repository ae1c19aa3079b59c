/*
 * Wraps a single check box and its ConstraintLayout root. The constructor stores both once, and
 * getRoot hands back the root.
 */
package com.syrevo.app.android.databinding;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SelectItemBinding implements ViewBinding {
  /**
   * The only child field, so any selection state this binding exposes lives on this check box.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  private final ConstraintLayout rootView;

  public SelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
