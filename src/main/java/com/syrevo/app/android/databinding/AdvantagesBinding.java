/*
 * Keeps a ConstraintLayout root and two of its child views in final fields, so callers reach them
 * directly instead of looking them up again. getRoot and getRootView return the same root object.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdvantagesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout advantageContainerCl;

  public final TextView tvAdvantagesTitle;

  public AdvantagesBinding(ConstraintLayout rootView,
      ConstraintLayout advantageContainerCl, TextView tvAdvantagesTitle) {
    this.rootView = rootView;
    this.advantageContainerCl = advantageContainerCl;
    this.tvAdvantagesTitle = tvAdvantagesTitle;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
