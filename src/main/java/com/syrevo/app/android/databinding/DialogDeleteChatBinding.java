/*
 * Wraps an inflated R.layout.dialog_delete_chat tree, exposing two buttons and two text views.
 * inflate creates the views and hands the root to bind. bind looks each child up in order and
 * either returns a complete holder or throws on the first one missing.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

/**
 * Binding for R.layout.dialog_delete_chat. The view with id tv_ becomes the field tv. The
 * constructor is public because AppDialogs looks the views up itself and builds the holder.
 */
public final class DialogDeleteChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvMessage;

  /**
   * Stores the arguments unchecked, so a holder built directly can carry nulls that bind would
   * have rejected.
   */
  public DialogDeleteChatBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes, @NonNull TextView tv, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.tv = tv;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is left to addView below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_delete_chat, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteChatBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      // Order is btn_no, btn_yes, tv_, tv_message, and the first null breaks out, so later views
      // are not checked.
      id = R.id.btn_no;
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new DialogDeleteChatBinding((RelativeLayout) rootView, btnNo, btnYes, tv, tvMessage);
    }
    // Reached only by a break, with id naming the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
