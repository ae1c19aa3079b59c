/*
 * Inflates the chat screen layout and keeps typed references to the views the screen uses, among
 * them a message list, a compose row with text box, upload icon and send button, a reply preview
 * with its close icon, review controls, a timer and a date tag. inflate is the only factory here.
 * It resolves all 26 children by id in one call and passes them by position to the constructor,
 * which just stores them. getRootView and getRoot both return the inflated root.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.library.extensions.NoPasteEditText;
import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.ui.DateTagView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChatScreenBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView chatBackIv;
   public final LinearLayout chatChatBoxLl;
   public final NoPasteEditText chatChatBoxMessageEt;
   public final Button chatChatBoxSendBtn;
   public final ImageView chatChatBoxUploadIv;
   public final View chatChatBoxV;
   public final TextView chatEndMessage;
   public final TextView chatEndTv;
   public final RelativeLayout chatHeaderRl;
   /**
    * A ConstraintLayout Group owns no views of its own; changing its visibility changes every view
    * it references together.
    */
   public final Group chatHistoryGp;
   public final ImageView chatInfoIv;
   public final TextView chatNameTv;
   public final LinearLayout chatReviewLl;
   public final RatingBar chatReviewRb;
   public final TextView chatReviewTxtTv;
   /**
    * This view is found with findViewById, which also tests the root itself. It is therefore the
    * root whenever the root carries the chat_root_cl id, and a nested layout otherwise.
    */
   public final ConstraintLayout chatRootCl;
   public final TextView chatTimer;
   public final DateTagView dateTagChat;
   public final CircleImageView ivAstroProfile;
   public final LinearLayout layoutGroupChatCurrentEvent;
   public final ConstraintLayout messageToReplyCl;
   public final ImageView messageToReplyCrossIv;
   public final TextView messageToReplyMessageTv;
   public final TextView messageToReplyNameTv;
   /**
    * Only the RecyclerView reference is held; nothing in this class sets an adapter or layout
    * manager on it.
    */
   public final RecyclerView recyclerGroupChat;
   public final TextView textGroupChatCurrentEvent;

   /**
    * Parameters are positional, and there are eight TextView and four ImageView parameters among
    * them. Reordering arguments of the same type still compiles but binds the wrong views, so
    * callers must follow this exact order.
    */
   public ChatScreenBinding(
      ConstraintLayout rootView,
      ImageView chatBackIv,
      LinearLayout chatChatBoxLl,
      NoPasteEditText chatChatBoxMessageEt,
      Button chatChatBoxSendBtn,
      ImageView chatChatBoxUploadIv,
      View chatChatBoxV,
      TextView chatEndMessage,
      TextView chatEndTv,
      RelativeLayout chatHeaderRl,
      Group chatHistoryGp,
      ImageView chatInfoIv,
      TextView chatNameTv,
      LinearLayout chatReviewLl,
      RatingBar chatReviewRb,
      TextView chatReviewTxtTv,
      ConstraintLayout chatRootCl,
      TextView chatTimer,
      DateTagView dateTagChat,
      CircleImageView ivAstroProfile,
      LinearLayout layoutGroupChatCurrentEvent,
      ConstraintLayout messageToReplyCl,
      ImageView messageToReplyCrossIv,
      TextView messageToReplyMessageTv,
      TextView messageToReplyNameTv,
      RecyclerView recyclerGroupChat,
      TextView textGroupChatCurrentEvent
   ) {
      this.rootView = rootView;
      this.chatBackIv = chatBackIv;
      this.chatChatBoxLl = chatChatBoxLl;
      this.chatChatBoxMessageEt = chatChatBoxMessageEt;
      this.chatChatBoxSendBtn = chatChatBoxSendBtn;
      this.chatChatBoxUploadIv = chatChatBoxUploadIv;
      this.chatChatBoxV = chatChatBoxV;
      this.chatEndMessage = chatEndMessage;
      this.chatEndTv = chatEndTv;
      this.chatHeaderRl = chatHeaderRl;
      this.chatHistoryGp = chatHistoryGp;
      this.chatInfoIv = chatInfoIv;
      this.chatNameTv = chatNameTv;
      this.chatReviewLl = chatReviewLl;
      this.chatReviewRb = chatReviewRb;
      this.chatReviewTxtTv = chatReviewTxtTv;
      this.chatRootCl = chatRootCl;
      this.chatTimer = chatTimer;
      this.dateTagChat = dateTagChat;
      this.ivAstroProfile = ivAstroProfile;
      this.layoutGroupChatCurrentEvent = layoutGroupChatCurrentEvent;
      this.messageToReplyCl = messageToReplyCl;
      this.messageToReplyCrossIv = messageToReplyCrossIv;
      this.messageToReplyMessageTv = messageToReplyMessageTv;
      this.messageToReplyNameTv = messageToReplyNameTv;
      this.recyclerGroupChat = recyclerGroupChat;
      this.textGroupChatCurrentEvent = textGroupChatCurrentEvent;
   }

   /**
    * Inflates R.layout.activity_new_chat, the chat screen's layout, and binds its views.
    */
   public static ChatScreenBinding inflate(LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the root is returned detached. Its XML layout_
      // attributes are not turned into layout params here.
      View root = inflater.inflate(R.layout.activity_new_chat, null, false);
      // These findViewById results are not tested, unlike those in the id-checked inflate
      // factories in this package, so an absent id leaves that field null instead of throwing. The
      // generic findViewById takes its type from each constructor parameter, so a view of another
      // class fails with ClassCastException at this call.
      return new ChatScreenBinding((ConstraintLayout) root,
         root.findViewById(R.id.chat_back_iv), root.findViewById(R.id.chat_chat_box_ll),
         root.findViewById(R.id.chat_chat_box_message_et), root.findViewById(R.id.chat_chat_box_send_btn),
         root.findViewById(R.id.chat_chat_box_upload_iv), root.findViewById(R.id.chat_chat_box_v),
         root.findViewById(R.id.chat_end_message), root.findViewById(R.id.chat_end_tv),
         root.findViewById(R.id.chat_header_rl), root.findViewById(R.id.chat_history_gp),
         root.findViewById(R.id.chat_info_iv), root.findViewById(R.id.chat_name_tv),
         root.findViewById(R.id.chat_review_ll), root.findViewById(R.id.chat_review_rb),
         root.findViewById(R.id.chat_review_txt_tv), root.findViewById(R.id.chat_root_cl),
         root.findViewById(R.id.chat_timer), root.findViewById(R.id.date_tag_chat),
         root.findViewById(R.id.iv_astro_profile), root.findViewById(R.id.layout_group_chat_current_event),
         root.findViewById(R.id.message_to_reply_cl), root.findViewById(R.id.message_to_reply_cross_iv),
         root.findViewById(R.id.message_to_reply_message_tv), root.findViewById(R.id.message_to_reply_name_tv),
         root.findViewById(R.id.recycler_group_chat), root.findViewById(R.id.text_group_chat_current_event));
   }

   public final ConstraintLayout getRootView() {
      return this.rootView;
   }

   @Override
   public final View getRoot() {
      return this.rootView;
   }
}
