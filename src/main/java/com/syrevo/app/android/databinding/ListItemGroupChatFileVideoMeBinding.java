/*
 * Binds the list_item_group_chat_file_video_me layout to typed fields: a RelativeLayout root, a
 * card, a thumbnail ImageView, a MessageStatusView, and date and time TextViews. Both inflate
 * overloads end in bind, which can also be called on a root inflated elsewhere. bind resolves the
 * five children by id in a fixed order. It builds the object only once all five are found, so
 * every public field stays non-null for the life of the binding.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.MessageStatusView;

public final class ListItemGroupChatFileVideoMeBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind fills it by casting, so a layout whose root is not a
   * RelativeLayout fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardGroupChatMessage;

  @NonNull
  public final ImageView imageGroupChatFileThumbnail;

  @NonNull
  public final MessageStatusView messageStatusGroupChat;

  @NonNull
  public final TextView textGroupChatDate;

  @NonNull
  public final TextView textGroupChatTime;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull fields
   * hold.
   */
  private ListItemGroupChatFileVideoMeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardGroupChatMessage, @NonNull ImageView imageGroupChatFileThumbnail,
      @NonNull MessageStatusView messageStatusGroupChat, @NonNull TextView textGroupChatDate,
      @NonNull TextView textGroupChatTime) {
    this.rootView = rootView;
    this.cardGroupChatMessage = cardGroupChatMessage;
    this.imageGroupChatFileThumbnail = imageGroupChatFileThumbnail;
    this.messageStatusGroupChat = messageStatusGroupChat;
    this.textGroupChatDate = textGroupChatDate;
    this.textGroupChatTime = textGroupChatTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatFileVideoMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatFileVideoMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return parent instead of the
    // layout root; attaching is done below so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.list_item_group_chat_file_video_me, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatFileVideoMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Any break skips the return and reaches the throw with id still holding the lookup that
    // failed.
    missingId: {
      id = R.id.card_group_chat_message;
      // The result is typed by the assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      CardView cardGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.image_group_chat_file_thumbnail;
      ImageView imageGroupChatFileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupChatFileThumbnail == null) {
        break missingId;
      }

      id = R.id.message_status_group_chat;
      MessageStatusView messageStatusGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusGroupChat == null) {
        break missingId;
      }

      id = R.id.text_group_chat_date;
      TextView textGroupChatDate = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatDate == null) {
        break missingId;
      }

      id = R.id.text_group_chat_time;
      TextView textGroupChatTime = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatTime == null) {
        break missingId;
      }

      return new ListItemGroupChatFileVideoMeBinding((RelativeLayout) rootView, cardGroupChatMessage,
          imageGroupChatFileThumbnail, messageStatusGroupChat, textGroupChatDate, textGroupChatTime);
    }
    // Gives the failure a readable name of the form package:id/card_group_chat_message rather than
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
