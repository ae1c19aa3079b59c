/*
 * Binds the list_item_group_chat_user_me layout to sixteen typed child views plus its
 * RelativeLayout root. The children cover the message card and text, a reply block, a URL preview
 * block, a MessageStatusView, date, time and edited labels, and a padding view. Callers reach it
 * through inflate, which inflates detached, optionally attaches, and then calls bind, or by
 * calling bind on an existing root. bind checks each id in a fixed order and either returns a
 * binding with every field non-null or throws for the first id it cannot find.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.MessageStatusView;

public final class ListItemGroupChatUserMeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind obtains it by casting the passed root, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every field below is required: a layout variant that drops any of these ids makes bind throw
   * even if the caller never uses that view.
   */
  @NonNull
  public final CardView cardGroupChatMessage;

  @NonNull
  public final LinearLayout groupChatMessageContainer;

  /**
   * Together with messageToReplyName and messageToReplyMessage, this is the reply block; it is
   * bound like the rest, so it must exist in the layout even when no reply is shown.
   */
  @NonNull
  public final LinearLayout groupChatReplyMessageContainer;

  @NonNull
  public final ImageView imageUrlPreviewMain;

  @NonNull
  public final MessageStatusView messageStatusGroupChat;

  @NonNull
  public final TextView messageToReplyMessage;

  @NonNull
  public final TextView messageToReplyName;

  @NonNull
  public final TextView textGroupChatDate;

  @NonNull
  public final TextView textGroupChatEdited;

  @NonNull
  public final TextView textGroupChatMessage;

  @NonNull
  public final TextView textGroupChatTime;

  /**
   * This, the site name, the title, imageUrlPreviewMain and urlPreviewContainer form the URL
   * preview block, each looked up by its own id.
   */
  @NonNull
  public final TextView textUrlPreviewDescription;

  @NonNull
  public final TextView textUrlPreviewSiteName;

  @NonNull
  public final TextView textUrlPreviewTitle;

  @NonNull
  public final LinearLayout urlPreviewContainer;

  /**
   * Declared as plain View, so any view class under view_group_chat_padding satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View viewGroupChatPadding;

  /**
   * Only bind calls this. Many parameters share the TextView type, so swapping two arguments still
   * compiles but binds the wrong views; the order must follow the field list.
   */
  private ListItemGroupChatUserMeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardGroupChatMessage, @NonNull LinearLayout groupChatMessageContainer,
      @NonNull LinearLayout groupChatReplyMessageContainer, @NonNull ImageView imageUrlPreviewMain,
      @NonNull MessageStatusView messageStatusGroupChat, @NonNull TextView messageToReplyMessage,
      @NonNull TextView messageToReplyName, @NonNull TextView textGroupChatDate,
      @NonNull TextView textGroupChatEdited, @NonNull TextView textGroupChatMessage,
      @NonNull TextView textGroupChatTime, @NonNull TextView textUrlPreviewDescription,
      @NonNull TextView textUrlPreviewSiteName, @NonNull TextView textUrlPreviewTitle,
      @NonNull LinearLayout urlPreviewContainer, @NonNull View viewGroupChatPadding) {
    this.rootView = rootView;
    this.cardGroupChatMessage = cardGroupChatMessage;
    this.groupChatMessageContainer = groupChatMessageContainer;
    this.groupChatReplyMessageContainer = groupChatReplyMessageContainer;
    this.imageUrlPreviewMain = imageUrlPreviewMain;
    this.messageStatusGroupChat = messageStatusGroupChat;
    this.messageToReplyMessage = messageToReplyMessage;
    this.messageToReplyName = messageToReplyName;
    this.textGroupChatDate = textGroupChatDate;
    this.textGroupChatEdited = textGroupChatEdited;
    this.textGroupChatMessage = textGroupChatMessage;
    this.textGroupChatTime = textGroupChatTime;
    this.textUrlPreviewDescription = textUrlPreviewDescription;
    this.textUrlPreviewSiteName = textUrlPreviewSiteName;
    this.textUrlPreviewTitle = textUrlPreviewTitle;
    this.urlPreviewContainer = urlPreviewContainer;
    this.viewGroupChatPadding = viewGroupChatPadding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatUserMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatUserMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would otherwise return parent rather than
    // this layout's root and break the bind call below.
    View root = inflater.inflate(R.layout.list_item_group_chat_user_me, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatUserMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Each of the sixteen checks breaks here on null; the code after the block runs only on that
    // path, with id naming the failed lookup.
    missingId: {
      id = R.id.card_group_chat_message;
      // findChildViewById searches the descendants of rootView; a view of the wrong class under an
      // id fails with ClassCastException at the assignment, not at the null check.
      CardView cardGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.group_chat_message_container;
      LinearLayout groupChatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupChatMessageContainer == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: if both this container and
      // url_preview_container are absent, the message names group_chat_reply_message_container
      // because it is checked first.
      id = R.id.group_chat_reply_message_container;
      LinearLayout groupChatReplyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupChatReplyMessageContainer == null) {
        break missingId;
      }

      id = R.id.image_url_preview_main;
      ImageView imageUrlPreviewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlPreviewMain == null) {
        break missingId;
      }

      id = R.id.message_status_group_chat;
      MessageStatusView messageStatusGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusGroupChat == null) {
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

      id = R.id.text_group_chat_date;
      TextView textGroupChatDate = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatDate == null) {
        break missingId;
      }

      id = R.id.text_group_chat_edited;
      TextView textGroupChatEdited = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatEdited == null) {
        break missingId;
      }

      id = R.id.text_group_chat_message;
      TextView textGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.text_group_chat_time;
      TextView textGroupChatTime = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatTime == null) {
        break missingId;
      }

      id = R.id.text_url_preview_description;
      TextView textUrlPreviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textUrlPreviewDescription == null) {
        break missingId;
      }

      id = R.id.text_url_preview_site_name;
      TextView textUrlPreviewSiteName = ViewBindings.findChildViewById(rootView, id);
      if (textUrlPreviewSiteName == null) {
        break missingId;
      }

      id = R.id.text_url_preview_title;
      TextView textUrlPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textUrlPreviewTitle == null) {
        break missingId;
      }

      id = R.id.url_preview_container;
      LinearLayout urlPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewContainer == null) {
        break missingId;
      }

      // Last check; once it passes, all sixteen locals are non-null and the binding can be built.
      id = R.id.view_group_chat_padding;
      View viewGroupChatPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewGroupChatPadding == null) {
        break missingId;
      }

      // Arguments are passed positionally in the same order as the constructor parameters.
      return new ListItemGroupChatUserMeBinding((RelativeLayout) rootView, cardGroupChatMessage,
          groupChatMessageContainer, groupChatReplyMessageContainer, imageUrlPreviewMain,
          messageStatusGroupChat, messageToReplyMessage, messageToReplyName, textGroupChatDate,
          textGroupChatEdited, textGroupChatMessage, textGroupChatTime, textUrlPreviewDescription,
          textUrlPreviewSiteName, textUrlPreviewTitle, urlPreviewContainer, viewGroupChatPadding);
    }
    // getResourceName maps the id to its package:id/name text so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
