/*
 * Wraps a layout whose root is itself a TextView, kept alongside a second TextView reference.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView textview;

  public SimpleTextBinding(TextView rootView, TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  /**
   * Declared as View rather than TextView, so callers needing text methods go through the textview
   * field.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

}
