/*
 * Binds the item_live_chat layout, a RelativeLayout row for one live chat message with sender
 * name, image, text, time, a follower label, a report icon and a gift area. inflate loads the
 * layout and passes its root to bind, which resolves seven children by id in a fixed order and
 * reuses the root as msgContainer. Binding either returns every view or throws a
 * NullPointerException naming the first child not found.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLiveChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView messageUser;

  @NonNull
  public final RelativeLayout msgContainer;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final TextView tvIsFollower;

  @NonNull
  public final CircleImageView userImg;

  private ItemLiveChatBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivReport, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull TextView messageUser,
      @NonNull RelativeLayout msgContainer, @NonNull RelativeLayout rlGift,
      @NonNull TextView tvIsFollower, @NonNull CircleImageView userImg) {
    this.rootView = rootView;
    this.ivReport = ivReport;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUser = messageUser;
    this.msgContainer = msgContainer;
    this.rlGift = rlGift;
    this.tvIsFollower = tvIsFollower;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so the root takes parent's layout params without being added;
    // the add is done here only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveChatBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so that a missing view can be named in the exception.
    int id;
    // Lookups follow the order iv_report, message_text, message_time, message_user, rlGift,
    // tvIsFollower, user_img; id keeps the value of the last lookup tried, so for example a
    // missing rlGift is reported even if user_img is missing too.
    missingId: {
      id = R.id.iv_report;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.message_user;
      TextView messageUser = ViewBindings.findChildViewById(rootView, id);
      if (messageUser == null) {
        break missingId;
      }

      // msgContainer is the root itself, so this step does not change id and cannot lead to the
      // missing-view path; it throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout msgContainer = (RelativeLayout) rootView;

      id = R.id.rlGift;
      RelativeLayout rlGift = ViewBindings.findChildViewById(rootView, id);
      if (rlGift == null) {
        break missingId;
      }

      id = R.id.tvIsFollower;
      TextView tvIsFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvIsFollower == null) {
        break missingId;
      }

      id = R.id.user_img;
      CircleImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // rootView and msgContainer are the same object, so both fields refer to the whole row.
      return new ItemLiveChatBinding((RelativeLayout) rootView, ivReport, messageText, messageTime,
          messageUser, msgContainer, rlGift, tvIsFollower, userImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
