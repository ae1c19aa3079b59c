/*
 * Binds the dialog_success layout's title, message and OK button to typed final fields. inflate
 * builds the view tree and hands its root to bind. bind looks the three views up by ID and, only
 * if all are present, calls the private constructor; otherwise it throws, naming the first missing
 * view. A binding that exists therefore has no null field.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView successMessageTv;

  @NonNull
  public final AppCompatButton successOkBtn;

  @NonNull
  public final TextView successTitleTv;

  /**
   * The constructor is private because bind is the only path that first checks that every view
   * exists.
   */
  private DialogSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView successMessageTv,
      @NonNull AppCompatButton successOkBtn, @NonNull TextView successTitleTv) {
    this.rootView = rootView;
    this.successMessageTv = successMessageTv;
    this.successOkBtn = successOkBtn;
    this.successTitleTv = successTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are ignored
    // until the root is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent. The parent,
    // if given, still shapes the layout parameters, and addView below attaches the root only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The lookup order is message, then OK button, then title. So if both the title and the
    // message are missing, the exception names success_message_tv, because the block exits at the
    // first failure.
    missingId: {
      id = R.id.success_message_tv;
      TextView successMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (successMessageTv == null) {
        break missingId;
      }

      id = R.id.success_ok_btn;
      AppCompatButton successOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (successOkBtn == null) {
        break missingId;
      }

      id = R.id.success_title_tv;
      TextView successTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (successTitleTv == null) {
        break missingId;
      }

      // Reached only when all three views are found. The root must be a RelativeLayout for the
      // cast to succeed.
      return new DialogSuccessBinding((RelativeLayout) rootView, successMessageTv, successOkBtn,
          successTitleTv);
    }
    // Turns the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
