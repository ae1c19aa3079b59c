/*
 * Wraps an inflated free-service dialog layout and exposes two text views and Cancel and OK
 * buttons as typed fields. Both inflate overloads end in bind. bind looks up the four views by ID
 * in a fixed order and returns a binding when all are found. Otherwise it throws with the resource
 * name of the first one that is absent.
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
 * Binding for R.layout.free_service_explore_dialog: a message, a free-service line and
 * Cancel/OK buttons.
 */
public final class FreeServiceExploreDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnOk;

  private FreeServiceExploreDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFree, @NonNull TextView tvMessage, @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnOk) {
    this.rootView = rootView;
    this.tvFree = tvFree;
    this.tvMessage = tvMessage;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeServiceExploreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeServiceExploreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params, then added by hand when asked.
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.free_service_explore_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeServiceExploreDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing ID out of the block. For
    // example, if tv_free and tv_message are found but btn_cancel is not, the message names
    // btn_cancel whether or not btn_ok exists.
    missingId: {
      id = R.id.tv_free;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // All four views were found by this point. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FreeServiceExploreDialogBinding((RelativeLayout) rootView, tvFree, tvMessage, btnCancel, btnOk);
    }
    // Reached only by a break, with id naming the first required view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
