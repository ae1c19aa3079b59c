/*
 * Holds typed references to the views of one layout with a ConstraintLayout root. A caller builds
 * it with the root and five child views, then reads the public fields and gets the root through
 * getRoot.
 */
package com.syrevo.app.android.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BlockUserBinding implements ViewBinding {
  @NonNull
  public final TextView blockButton;

  @NonNull
  public final EditText etBlockMessage;

  @NonNull
  public final TextView tvBlockDesc;

  @NonNull
  public final TextView tvBlockNote;

  @NonNull
  public final TextView tvBlockTitle;

  /**
   * Kept private, so the root is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  public BlockUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blockButton,
      @NonNull EditText etBlockMessage, @NonNull TextView tvBlockDesc,
      @NonNull TextView tvBlockNote, @NonNull TextView tvBlockTitle) {
    // Each argument is stored as given, and the @NonNull marks are not checked here at run time.
    this.rootView = rootView;
    this.blockButton = blockButton;
    this.etBlockMessage = etBlockMessage;
    this.tvBlockDesc = tvBlockDesc;
    this.tvBlockNote = tvBlockNote;
    this.tvBlockTitle = tvBlockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
