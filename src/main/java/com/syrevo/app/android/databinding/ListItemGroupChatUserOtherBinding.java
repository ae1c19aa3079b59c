/*
 * Binds the list_item_group_chat_user_other layout to seventeen typed views: the RelativeLayout
 * root and sixteen children. The children are the message card and text, a reply block, a URL
 * preview block, a profile image, and nickname, date, time and edited labels. The inflate
 * overloads inflate the layout detached, attach it only on request, and pass the root to bind.
 * bind resolves every child in a fixed order and returns a fully populated instance, or throws a
 * NullPointerException naming the first id it could not find. Because the fields are final and set
 * once, a binding always refers to the views of a single inflated root.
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

public final class ListItemGroupChatUserOtherBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind supplies it by casting the given root to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of these fields can be null after bind returns, since bind throws instead of building a
   * partial binding.
   */
  @NonNull
  public final CardView cardGroupChatMessage;

  @NonNull
  public final LinearLayout groupChatMessageContainer;

  /**
   * The reply container and the two message_to_reply TextViews are bound separately, so each id
   * must be present in the layout.
   */
  @NonNull
  public final LinearLayout groupChatReplyMessageContainer;

  /**
   * The profile image and textGroupChatNickname appear here but have no counterpart in
   * ListItemGroupChatUserMeBinding, so the two bindings cannot be used interchangeably.
   */
  @NonNull
  public final ImageView imageGroupChatProfile;

  @NonNull
  public final ImageView imageUrlPreviewMain;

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
  public final TextView textGroupChatNickname;

  @NonNull
  public final TextView textGroupChatTime;

  @NonNull
  public final TextView textUrlPreviewDescription;

  @NonNull
  public final TextView textUrlPreviewSiteName;

  @NonNull
  public final TextView textUrlPreviewTitle;

  /**
   * Parent of the URL preview views is bound alongside them; each is still found by its own id,
   * not through this container.
   */
  @NonNull
  public final LinearLayout urlPreviewContainer;

  /**
   * Private and called only from bind. Many parameters are TextViews, so an argument out of order
   * compiles but puts a view in the wrong field.
   */
  private ListItemGroupChatUserOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardGroupChatMessage, @NonNull LinearLayout groupChatMessageContainer,
      @NonNull LinearLayout groupChatReplyMessageContainer, @NonNull ImageView imageGroupChatProfile,
      @NonNull ImageView imageUrlPreviewMain, @NonNull TextView messageToReplyMessage,
      @NonNull TextView messageToReplyName, @NonNull TextView textGroupChatDate,
      @NonNull TextView textGroupChatEdited, @NonNull TextView textGroupChatMessage,
      @NonNull TextView textGroupChatNickname, @NonNull TextView textGroupChatTime,
      @NonNull TextView textUrlPreviewDescription, @NonNull TextView textUrlPreviewSiteName,
      @NonNull TextView textUrlPreviewTitle, @NonNull LinearLayout urlPreviewContainer) {
    this.rootView = rootView;
    this.cardGroupChatMessage = cardGroupChatMessage;
    this.groupChatMessageContainer = groupChatMessageContainer;
    this.groupChatReplyMessageContainer = groupChatReplyMessageContainer;
    this.imageGroupChatProfile = imageGroupChatProfile;
    this.imageUrlPreviewMain = imageUrlPreviewMain;
    this.messageToReplyMessage = messageToReplyMessage;
    this.messageToReplyName = messageToReplyName;
    this.textGroupChatDate = textGroupChatDate;
    this.textGroupChatEdited = textGroupChatEdited;
    this.textGroupChatMessage = textGroupChatMessage;
    this.textGroupChatNickname = textGroupChatNickname;
    this.textGroupChatTime = textGroupChatTime;
    this.textUrlPreviewDescription = textUrlPreviewDescription;
    this.textUrlPreviewSiteName = textUrlPreviewSiteName;
    this.textUrlPreviewTitle = textUrlPreviewTitle;
    this.urlPreviewContainer = urlPreviewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupChatUserOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupChatUserOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater returning this layout's root; with true it would
    // return parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_group_chat_user_other, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupChatUserOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A break from any check lands after this block, where id still holds the failed lookup's id.
    missingId: {
      id = R.id.card_group_chat_message;
      // A view under this id of a class other than CardView throws ClassCastException here instead
      // of being treated as missing.
      CardView cardGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.group_chat_message_container;
      LinearLayout groupChatMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupChatMessageContainer == null) {
        break missingId;
      }

      id = R.id.group_chat_reply_message_container;
      LinearLayout groupChatReplyMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupChatReplyMessageContainer == null) {
        break missingId;
      }

      // Checks run top to bottom, so when several ids are absent only the earliest is reported;
      // for example, a missing profile image hides a missing nickname.
      id = R.id.image_group_chat_profile;
      ImageView imageGroupChatProfile = ViewBindings.findChildViewById(rootView, id);
      if (imageGroupChatProfile == null) {
        break missingId;
      }

      id = R.id.image_url_preview_main;
      ImageView imageUrlPreviewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageUrlPreviewMain == null) {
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

      id = R.id.text_group_chat_nickname;
      TextView textGroupChatNickname = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatNickname == null) {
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

      // Final lookup; reaching the return means all sixteen children were found.
      id = R.id.url_preview_container;
      LinearLayout urlPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (urlPreviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ListItemGroupChatUserOtherBinding((RelativeLayout) rootView, cardGroupChatMessage,
          groupChatMessageContainer, groupChatReplyMessageContainer, imageGroupChatProfile,
          imageUrlPreviewMain, messageToReplyMessage, messageToReplyName, textGroupChatDate,
          textGroupChatEdited, textGroupChatMessage, textGroupChatNickname, textGroupChatTime,
          textUrlPreviewDescription, textUrlPreviewSiteName, textUrlPreviewTitle,
          urlPreviewContainer);
    }
    // Converts the int id into package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
