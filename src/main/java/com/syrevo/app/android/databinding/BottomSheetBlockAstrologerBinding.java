/*
 * Binds the block astrologer bottom sheet layout into a holder of five required child views plus
 * its ConstraintLayout root. Callers either inflate, which creates the tree and passes it to bind,
 * or call bind on a tree they already have. Both paths end in the same all-or-nothing lookup,
 * which throws with the name of the first id not found.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class BottomSheetBlockAstrologerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private BottomSheetBlockAstrologerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blockButton, @NonNull EditText etBlockMessage,
      @NonNull TextView tvBlockDesc, @NonNull TextView tvBlockNote,
      @NonNull TextView tvBlockTitle) {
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

  @NonNull
  public static BottomSheetBlockAstrologerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent after inflation; when false, parent
   * only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static BottomSheetBlockAstrologerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_block_astrologer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockAstrologerBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order block_button, et_block_message, tv_block_desc, tv_block_note,
    // tv_block_title. Only the first missing one is reported, so after it is fixed a later run may
    // report the next.
    missingId: {
      id = R.id.block_button;
      TextView blockButton = ViewBindings.findChildViewById(rootView, id);
      if (blockButton == null) {
        break missingId;
      }

      id = R.id.et_block_message;
      // Typed as EditText, so a view of another class under this id fails at the assignment with
      // ClassCastException.
      EditText etBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (etBlockMessage == null) {
        break missingId;
      }

      id = R.id.tv_block_desc;
      TextView tvBlockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_block_note;
      TextView tvBlockNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockNote == null) {
        break missingId;
      }

      id = R.id.tv_block_title;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      // Every local is non-null here, matching the @NonNull fields.
      return new BottomSheetBlockAstrologerBinding((ConstraintLayout) rootView, blockButton,
          etBlockMessage, tvBlockDesc, tvBlockNote, tvBlockTitle);
    }
    // Reached only after a break, with id left at the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
