/*
 * Wraps the write-message layout: a ConstraintLayout root with an EditText chat_input and a
 * RelativeLayout chat_fab. inflate builds the views, and bind requires both children, checking
 * chat_fab first and throwing with the name of the first one absent.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class LayoutWriteMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RelativeLayout, so the layout's chat_fab element must be a RelativeLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout chatFab;

  @NonNull
  public final EditText chatInput;

  private LayoutWriteMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout chatFab, @NonNull EditText chatInput) {
    this.rootView = rootView;
    this.chatFab = chatFab;
    this.chatInput = chatInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWriteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWriteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_write_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWriteMessageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      RelativeLayout chatFab = ViewBindings.findChildViewById(rootView, id = R.id.chat_fab);
      if (chatFab == null) {
        break missingId;
      }

      EditText chatInput = ViewBindings.findChildViewById(rootView, id = R.id.chat_input);
      if (chatInput == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new LayoutWriteMessageBinding((ConstraintLayout) rootView, chatFab, chatInput);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
