/*
 * Wraps an inflated R.layout.dialog_chat_progress tree whose RelativeLayout root must contain a
 * TextView with id message. inflate creates the tree, and bind checks for that single view before
 * building the holder.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

/**
 * Holds the one view of R.layout.dialog_chat_progress, the chat screens' progress dialog.
 */
public final class DialogChatProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Private, so every instance comes from bind and has already passed the lookup.
   */
  private DialogChatProgressBinding(@NonNull RelativeLayout rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached. The parent, if any, only shapes the root's layout params until addView
    // below attaches the root.
    View root = inflater.inflate(R.layout.dialog_chat_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatProgressBinding bind(@NonNull View rootView) {
    // With a single required view, one null check is enough and no labeled block is needed.
    int id = R.id.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is thrown.
    return new DialogChatProgressBinding((RelativeLayout) rootView, message);
  }
}
