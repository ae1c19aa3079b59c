/*
 * Inflates and binds a sent text chat row that can also show the message being replied to, along
 * with a delivery status, a send progress bar, an error button and a date tag. inflate builds the
 * layout, then checks each required child in a fixed order, with one nested null check per view.
 * Only when all eleven are found does it build the binding, whose constructor stores them and
 * whose getRoot returns the inflated root. Any missing view falls through every nested if to a
 * single NullPointerException naming the first missing id.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.ui.ChatErrorButton;
import com.syrevo.app.android.chat.ui.DateTagView;

public final class ChatSendItemBinding implements ViewBinding {
    public final TextView chatBubbleSend;
    public final CardView chatBubbleSendCv;
    public final ChatErrorButton chatErrorButton;
    public final DateTagView dateTagView;
    public final ImageView deliveryStatus;
    public final LinearLayout groupChatMessageContainer;
    public final LinearLayout groupChatReplyMessageContainer;
    public final TextView messageToReplyMessage;
    public final TextView messageToReplyName;
    public final ProgressBar progressSend;
    /**
     * Typed ConstraintLayout here, while getRoot declares plain View, so callers of getRoot must
     * cast to reach layout-specific methods.
     */
    private final ConstraintLayout rootView;
    public final TextView textviewTime;

    /**
     * Only stores references and does no lookup or null check, so callers who bypass inflate must
     * supply every view themselves.
     */
    public ChatSendItemBinding(ConstraintLayout rootView, TextView chatBubbleSend, CardView chatBubbleSendCv, ChatErrorButton chatErrorButton, DateTagView dateTagView, ImageView deliveryStatus, LinearLayout groupChatMessageContainer, LinearLayout groupChatReplyMessageContainer, TextView messageToReplyMessage, TextView messageToReplyName, ProgressBar progressSend, TextView textviewTime) {
        this.rootView = rootView;
        this.chatBubbleSend = chatBubbleSend;
        this.chatBubbleSendCv = chatBubbleSendCv;
        this.chatErrorButton = chatErrorButton;
        this.dateTagView = dateTagView;
        this.deliveryStatus = deliveryStatus;
        this.groupChatMessageContainer = groupChatMessageContainer;
        this.groupChatReplyMessageContainer = groupChatReplyMessageContainer;
        this.messageToReplyMessage = messageToReplyMessage;
        this.messageToReplyName = messageToReplyName;
        this.progressSend = progressSend;
        this.textviewTime = textviewTime;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ChatSendItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing the parent with attachToParent false lets the parent produce layout params for
        // the root from its layout_ attributes. The root stays unattached, so the caller decides
        // when to add it.
        View inflate = inflater.inflate(R.layout.list_item_chat_send, parent, false);
        // id always holds the id being looked up next, so when a lookup returns null the exception
        // reports that view. For example, if chat_bubble_send and chat_bubble_send_cv are found
        // but chat_error_button is not, id is chat_error_button when control reaches the throw.
        int id = R.id.chat_bubble_send;
        // findChildViewById searches only beneath the root's children, not the root itself, and
        // returns null rather than throwing when the id is absent.
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.chat_bubble_send);
        if (textView != null) {
            id = R.id.chat_bubble_send_cv;
            CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.chat_bubble_send_cv);
            if (cardView != null) {
                id = R.id.chat_error_button;
                ChatErrorButton chatErrorButton = (ChatErrorButton) ViewBindings.findChildViewById(inflate, R.id.chat_error_button);
                if (chatErrorButton != null) {
                    id = R.id.date_tag_view;
                    DateTagView dateTagView = (DateTagView) ViewBindings.findChildViewById(inflate, R.id.date_tag_view);
                    if (dateTagView != null) {
                        id = R.id.delivery_status;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.delivery_status);
                        if (imageView != null) {
                            id = R.id.group_chat_message_container;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.group_chat_message_container);
                            if (linearLayout != null) {
                                id = R.id.group_chat_reply_message_container;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.group_chat_reply_message_container);
                                if (linearLayout2 != null) {
                                    id = R.id.message_to_reply_message;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.message_to_reply_message);
                                    if (textView2 != null) {
                                        id = R.id.message_to_reply_name;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.message_to_reply_name);
                                        if (textView3 != null) {
                                            id = R.id.progress_send;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progress_send);
                                            if (progressBar != null) {
                                                id = R.id.textview_time;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textview_time);
                                                if (textView4 != null) {
                                                    // The root cast assumes the layout's top element is
                                                    // a ConstraintLayout; this line is reached only
                                                    // after all eleven views were found.
                                                    return new ChatSendItemBinding((ConstraintLayout) inflate, textView, cardView, chatErrorButton, dateTagView, imageView, linearLayout, linearLayout2, textView2, textView3, progressBar, textView4);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, since the full chain returns earlier;
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
