/*
 * Wraps the admin group-chat list item layout, a LinearLayout root with a date TextView and a
 * message TextView. inflate builds the row, and bind requires both text views, stopping at the
 * first absent one and throwing with its id name, so a row can be filled by setting the two texts.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ListItemGroupChatAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textGroupChatDate;

  @NonNull
  public final TextView textGroupChatMessage;

  private ListItemGroupChatAdminBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textGroupChatDate, @NonNull TextView textGroupChatMessage) {
    this.rootView = rootView;
    this.textGroupChatDate = textGroupChatDate;
    this.textGroupChatMessage = textGroupChatMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a list as parent and attachToParent false, the row gets the list's layout params but
    // stays detached; true adds it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_group_chat_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatAdminBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Checked before the message view, so if both are missing the error names
      // text_group_chat_date.
      TextView textGroupChatDate = ViewBindings.findChildViewById(rootView, id = R.id.text_group_chat_date);
      if (textGroupChatDate == null) {
        break missingId;
      }

      TextView textGroupChatMessage = ViewBindings.findChildViewById(rootView, id = R.id.text_group_chat_message);
      if (textGroupChatMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for the cast to succeed.
      return new ListItemGroupChatAdminBinding((LinearLayout) rootView, textGroupChatDate,
          textGroupChatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
