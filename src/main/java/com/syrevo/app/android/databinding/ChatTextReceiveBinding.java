/*
 * Holds the views of one received text chat row under a ConstraintLayout root: the message text
 * and its card, a profile image, a date tag, a time label, two LinearLayout containers, and two
 * text views named for a message to reply to. Views come either through the constructor as given
 * or through bind, which finds all nine by id on an inflated row and then builds the holder.
 * getRoot returns the root so the row can be attached to its parent.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class ChatTextReceiveBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView chatBubbleReceive;

  public final ImageView chatBubbleReceiveProfile;

  public final CardView chatBubbleReceiveSend;

  public final DateTagView dateTagView;

  public final LinearLayout groupChatMessageContainer;

  public final LinearLayout groupChatReplyMessageContainer;

  public final TextView messageToReplyMessage;

  public final TextView messageToReplyName;

  public final TextView textviewTime;

  /**
   * Nine child references plus the root are stored unchecked. Several parameters are TextViews in
   * a row, so passing them in the wrong order compiles yet binds the wrong text.
   */
  public ChatTextReceiveBinding(ConstraintLayout rootView, TextView chatBubbleReceive,
      ImageView chatBubbleReceiveProfile, CardView chatBubbleReceiveSend, DateTagView dateTagView,
      LinearLayout groupChatMessageContainer, LinearLayout groupChatReplyMessageContainer,
      TextView messageToReplyMessage, TextView messageToReplyName, TextView textviewTime) {
    this.rootView = rootView;
    this.chatBubbleReceive = chatBubbleReceive;
    this.chatBubbleReceiveProfile = chatBubbleReceiveProfile;
    this.chatBubbleReceiveSend = chatBubbleReceiveSend;
    this.dateTagView = dateTagView;
    this.groupChatMessageContainer = groupChatMessageContainer;
    this.groupChatReplyMessageContainer = groupChatReplyMessageContainer;
    this.messageToReplyMessage = messageToReplyMessage;
    this.messageToReplyName = messageToReplyName;
    this.textviewTime = textviewTime;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

    /**
     * Binds the views of R.layout.list_item_chat_receive; a missing view throws, naming its id.
     */
    public static ChatTextReceiveBinding bind(View rootView) {
        // Every id must exist in the row, including both LinearLayout containers and the two reply
        // text views, even when a given message shows none of them. Lookups run in argument order
        // after the root cast, so the first absent id stops the bind.
        return new ChatTextReceiveBinding((ConstraintLayout) rootView,
                (TextView) BindingViews.find(rootView, R.id.chat_bubble_receive),
                (ImageView) BindingViews.find(rootView, R.id.chat_bubble_receive_profile),
                (CardView) BindingViews.find(rootView, R.id.chat_bubble_receive_send),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view),
                (LinearLayout) BindingViews.find(rootView, R.id.group_chat_message_container),
                (LinearLayout) BindingViews.find(rootView, R.id.group_chat_reply_message_container),
                (TextView) BindingViews.find(rootView, R.id.message_to_reply_message),
                (TextView) BindingViews.find(rootView, R.id.message_to_reply_name),
                (TextView) BindingViews.find(rootView, R.id.textview_time));
    }
}
