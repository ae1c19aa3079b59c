/*
 * Holds one list row: a linear-layout root containing an image and a name text, all passed in
 * ready-made and kept in final fields for the caller to fill.
 */
package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AstroItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAstroProfile;

  public final TextView tvAstroName;

  public AstroItemBinding(LinearLayout rootView, ImageView ivAstroProfile, TextView tvAstroName) {
    this.rootView = rootView;
    this.ivAstroProfile = ivAstroProfile;
    this.tvAstroName = tvAstroName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

}
