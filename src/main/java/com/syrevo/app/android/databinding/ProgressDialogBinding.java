/*
 * Inflates layout_progress_dialog and wraps its FrameLayout root and its single ProgressBar.
 * inflate does the lookup inline and throws a NullPointerException naming progress_bar when that
 * view is absent.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class ProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public final FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is returned unattached, so whoever shows the dialog must attach
    // getRoot itself.
    View root = inflater.inflate(R.layout.layout_progress_dialog, null, false);
    ProgressBar progressBar =
        (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
    if (progressBar == null) {
      String missingId = root.getResources().getResourceName(R.id.progress_bar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast only after the ProgressBar check, so a missing view is reported before a
    // wrong root type.
    return new ProgressDialogBinding((FrameLayout) root, progressBar);
  }
}
