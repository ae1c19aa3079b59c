/*
 * Binds the views of the snackbar_reply_to_message layout to typed fields. inflate loads the
 * layout and optionally adds it to a parent, then passes the root to bind. bind looks up the cross
 * icon, message text and name text by ID, in that order, and constructs a binding only when all
 * three are found. Otherwise it throws a NullPointerException naming the first ID that was not
 * found. The root is cast to ConstraintLayout, so the layout's root view must be one.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class SnackbarReplyToMessageBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, while the child views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView messageToReplyCrossIv;

  @NonNull
  public final TextView messageToReplyMessage;

  @NonNull
  public final TextView messageToReplyName;

  private SnackbarReplyToMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView messageToReplyCrossIv, @NonNull TextView messageToReplyMessage,
      @NonNull TextView messageToReplyName) {
    this.rootView = rootView;
    this.messageToReplyCrossIv = messageToReplyCrossIv;
    this.messageToReplyMessage = messageToReplyMessage;
    this.messageToReplyName = messageToReplyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarReplyToMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarReplyToMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated view rather than the parent, while
    // parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.snackbar_reply_to_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarReplyToMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the constructor, falling through
    // to the throw with id still naming that view.
    missingId: {
      id = R.id.message_to_reply_cross_iv;
      ImageView messageToReplyCrossIv = ViewBindings.findChildViewById(rootView, id);
      if (messageToReplyCrossIv == null) {
        break missingId;
      }

      id = R.id.message_to_reply_message;
      TextView messageToReplyMessage = ViewBindings.findChildViewById(rootView, id);
      if (messageToReplyMessage == null) {
        break missingId;
      }

      id = R.id.message_to_reply_name;
      TextView messageToReplyName = ViewBindings.findChildViewById(rootView, id);
      if (messageToReplyName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SnackbarReplyToMessageBinding((ConstraintLayout) rootView, messageToReplyCrossIv,
          messageToReplyMessage, messageToReplyName);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads as
    // the layout's ID name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
