/*
 * Binds the activity_chat layout's views to typed final fields so chat screen code can reach each
 * one directly. The inflate overloads inflate the layout and pass the root to bind, and bind may
 * also be called on a root inflated elsewhere. bind looks up twenty-three ids one after another
 * under the root and stops at the first absent one, throwing a NullPointerException with that id's
 * resource name. layoutGroupChatRoot is never looked up, because it is the root itself, so it and
 * getRoot return the same object. The constructor runs only when every lookup succeeds, so no
 * field of an instance is null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same reference as layoutGroupChatRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGroupChatSend;

  @NonNull
  public final ImageView buttonGroupChatUpload;

  @NonNull
  public final ImageView chatBackImg;

  @NonNull
  public final TextView chatEnd;

  @NonNull
  public final TextView chatEndMessage;

  @NonNull
  public final RelativeLayout chatHeader;

  /**
   * A ConstraintLayout Group, which refers to other views in the layout by id, so changing its
   * visibility affects those views together rather than a view of its own.
   */
  @NonNull
  public final Group chatHistoryGp;

  @NonNull
  public final ImageView chatInfo;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final LinearLayout chatReviewLl;

  @NonNull
  public final RatingBar chatReviewRatingBar;

  @NonNull
  public final TextView chatReviewTxtTv;

  @NonNull
  public final TextView chatTimer;

  @NonNull
  public final EditText edittextGroupChatMessage;

  @NonNull
  public final LinearLayout layoutGroupChatChatbox;

  /**
   * Typed as plain View, so any view class may use this id in the layout without a cast failure
   * here.
   */
  @NonNull
  public final View layoutGroupChatChatboxView;

  @NonNull
  public final LinearLayout layoutGroupChatCurrentEvent;

  /**
   * Not found by lookup; bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout layoutGroupChatRoot;

  /**
   * A nested ConstraintLayout found beneath the root, separate from rootView and
   * layoutGroupChatRoot.
   */
  @NonNull
  public final ConstraintLayout messageToReplyCl;

  @NonNull
  public final ImageView messageToReplyCrossIv;

  @NonNull
  public final TextView messageToReplyMessage;

  @NonNull
  public final TextView messageToReplyName;

  @NonNull
  public final RecyclerView recyclerGroupChat;

  @NonNull
  public final TextView textGroupChatCurrentEvent;

  /**
   * Takes all twenty-four views already resolved, with rootView passed twice in effect as rootView
   * and layoutGroupChatRoot. Only bind calls it, and only after every lookup has passed.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGroupChatSend, @NonNull ImageView buttonGroupChatUpload,
      @NonNull ImageView chatBackImg, @NonNull TextView chatEnd, @NonNull TextView chatEndMessage,
      @NonNull RelativeLayout chatHeader, @NonNull Group chatHistoryGp,
      @NonNull ImageView chatInfo, @NonNull TextView chatName, @NonNull LinearLayout chatReviewLl,
      @NonNull RatingBar chatReviewRatingBar, @NonNull TextView chatReviewTxtTv,
      @NonNull TextView chatTimer, @NonNull EditText edittextGroupChatMessage,
      @NonNull LinearLayout layoutGroupChatChatbox,
      @NonNull View layoutGroupChatChatboxView,
      @NonNull LinearLayout layoutGroupChatCurrentEvent,
      @NonNull ConstraintLayout layoutGroupChatRoot,
      @NonNull ConstraintLayout messageToReplyCl, @NonNull ImageView messageToReplyCrossIv,
      @NonNull TextView messageToReplyMessage, @NonNull TextView messageToReplyName,
      @NonNull RecyclerView recyclerGroupChat, @NonNull TextView textGroupChatCurrentEvent) {
    this.rootView = rootView;
    this.buttonGroupChatSend = buttonGroupChatSend;
    this.buttonGroupChatUpload = buttonGroupChatUpload;
    this.chatBackImg = chatBackImg;
    this.chatEnd = chatEnd;
    this.chatEndMessage = chatEndMessage;
    this.chatHeader = chatHeader;
    this.chatHistoryGp = chatHistoryGp;
    this.chatInfo = chatInfo;
    this.chatName = chatName;
    this.chatReviewLl = chatReviewLl;
    this.chatReviewRatingBar = chatReviewRatingBar;
    this.chatReviewTxtTv = chatReviewTxtTv;
    this.chatTimer = chatTimer;
    this.edittextGroupChatMessage = edittextGroupChatMessage;
    this.layoutGroupChatChatbox = layoutGroupChatChatbox;
    this.layoutGroupChatChatboxView = layoutGroupChatChatboxView;
    this.layoutGroupChatCurrentEvent = layoutGroupChatCurrentEvent;
    this.layoutGroupChatRoot = layoutGroupChatRoot;
    this.messageToReplyCl = messageToReplyCl;
    this.messageToReplyCrossIv = messageToReplyCrossIv;
    this.messageToReplyMessage = messageToReplyMessage;
    this.messageToReplyName = messageToReplyName;
    this.recyclerGroupChat = recyclerGroupChat;
    this.textGroupChatCurrentEvent = textGroupChatCurrentEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. The root is attached by the addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The lookup order fixes which id the exception names when several are absent. For example,
      // with both chat_end and chat_timer missing, chat_end is reached first, so it is the one
      // reported.
      id = R.id.button_group_chat_send;
      Button buttonGroupChatSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupChatSend == null) {
        break missingId;
      }

      id = R.id.button_group_chat_upload;
      ImageView buttonGroupChatUpload = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupChatUpload == null) {
        break missingId;
      }

      id = R.id.chat_back_img;
      ImageView chatBackImg = ViewBindings.findChildViewById(rootView, id);
      if (chatBackImg == null) {
        break missingId;
      }

      id = R.id.chat_end;
      TextView chatEnd = ViewBindings.findChildViewById(rootView, id);
      if (chatEnd == null) {
        break missingId;
      }

      id = R.id.chat_end_message;
      TextView chatEndMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatEndMessage == null) {
        break missingId;
      }

      id = R.id.chat_header;
      RelativeLayout chatHeader = ViewBindings.findChildViewById(rootView, id);
      if (chatHeader == null) {
        break missingId;
      }

      id = R.id.chat_history_gp;
      // The Group is found like any other child. A missing Group stops binding just as a missing
      // visible view would.
      Group chatHistoryGp = ViewBindings.findChildViewById(rootView, id);
      if (chatHistoryGp == null) {
        break missingId;
      }

      id = R.id.chat_info;
      ImageView chatInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatInfo == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.chat_review_ll;
      LinearLayout chatReviewLl = ViewBindings.findChildViewById(rootView, id);
      if (chatReviewLl == null) {
        break missingId;
      }

      id = R.id.chat_review_rating_bar;
      RatingBar chatReviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (chatReviewRatingBar == null) {
        break missingId;
      }

      id = R.id.chat_review_txt_tv;
      TextView chatReviewTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (chatReviewTxtTv == null) {
        break missingId;
      }

      id = R.id.chat_timer;
      TextView chatTimer = ViewBindings.findChildViewById(rootView, id);
      if (chatTimer == null) {
        break missingId;
      }

      id = R.id.edittext_group_chat_message;
      EditText edittextGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (edittextGroupChatMessage == null) {
        break missingId;
      }

      id = R.id.layout_group_chat_chatbox;
      LinearLayout layoutGroupChatChatbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupChatChatbox == null) {
        break missingId;
      }

      id = R.id.layout_group_chat_chatbox_view;
      // Declared as View, so the unchecked generic result needs no narrower class for this id.
      View layoutGroupChatChatboxView = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupChatChatboxView == null) {
        break missingId;
      }

      id = R.id.layout_group_chat_current_event;
      LinearLayout layoutGroupChatCurrentEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupChatCurrentEvent == null) {
        break missingId;
      }

      // findChildViewById searches only beneath rootView and so could never find the root's own
      // id. The root is therefore cast and used directly. A root that is not a ConstraintLayout
      // throws ClassCastException here, once the lookups before it have passed.
      ConstraintLayout layoutGroupChatRoot = (ConstraintLayout) rootView;

      id = R.id.message_to_reply_cl;
      ConstraintLayout messageToReplyCl = ViewBindings.findChildViewById(rootView, id);
      if (messageToReplyCl == null) {
        break missingId;
      }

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

      id = R.id.recycler_group_chat;
      RecyclerView recyclerGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroupChat == null) {
        break missingId;
      }

      id = R.id.text_group_chat_current_event;
      TextView textGroupChatCurrentEvent = ViewBindings.findChildViewById(rootView, id);
      if (textGroupChatCurrentEvent == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. Both casts give the same
      // reference, so getRoot and layoutGroupChatRoot agree.
      return new ActivityChatBinding((ConstraintLayout) rootView, buttonGroupChatSend,
          buttonGroupChatUpload, chatBackImg, chatEnd, chatEndMessage, chatHeader, chatHistoryGp,
          chatInfo, chatName, chatReviewLl, chatReviewRatingBar, chatReviewTxtTv, chatTimer,
          edittextGroupChatMessage, layoutGroupChatChatbox, layoutGroupChatChatboxView,
          layoutGroupChatCurrentEvent, layoutGroupChatRoot, messageToReplyCl, messageToReplyCrossIv,
          messageToReplyMessage, messageToReplyName, recyclerGroupChat, textGroupChatCurrentEvent);
    }
    // getResourceName yields the "package:type/entry" form, for example
    // "com.syrevo.app.android:id/chat_timer", which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
