/*
 * Wraps the progress bar layout, whose root view is itself the ProgressBar, so no child lookup is
 * needed and bind only casts the root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class LayoutProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Refers to the same object as rootView; bind sets both from the one root view.
   */
  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressBarBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressBarBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and store a null root in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;
    return new LayoutProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
