/*
 * Holds the views of a sent audio or file chat row: play control, file name, time, delivery and
 * send-progress indicators, an error button and a date tag. bind looks up each child of an
 * inflated root by id and hands them to the constructor, which stores them unchanged, and getRoot
 * returns that same root. The fields are final, so one binding stays tied to one inflated row, and
 * binding a different row means calling bind again for a new object.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.chat.MessageStatusView;
import com.syrevo.app.android.chat.ui.ChatErrorButton;
import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class ChatMediaItemBinding implements ViewBinding {
    public final ChatErrorButton chatImageErrorButton;
    public final CardView cvAudioMessage;
    public final DateTagView dateTagView;
    public final ImageView deliveryStatus;
    public final ImageView ivPlayAudio;
    public final MessageStatusView messageStatusGroupChat;
    public final ProgressBar progressImageSend;
    /**
     * Private and reached through getRoot; the other fields are public final, so callers read them
     * directly but cannot replace them.
     */
    private final ConstraintLayout rootView;
    public final TextView textviewTime;
    public final TextView tvFileName;

    /**
     * Parameter order must match the order in which bind passes the looked-up views. Several
     * parameters share a type (two ImageView, two TextView), so a swapped pair would still compile
     * and bind the wrong view.
     */
    public ChatMediaItemBinding(ConstraintLayout rootView, ChatErrorButton chatImageErrorButton, CardView cvAudioMessage, DateTagView dateTagView, ImageView deliveryStatus, ImageView ivPlayAudio, MessageStatusView messageStatusGroupChat, ProgressBar progressImageSend, TextView textviewTime, TextView tvFileName) {
        this.rootView = rootView;
        this.chatImageErrorButton = chatImageErrorButton;
        this.cvAudioMessage = cvAudioMessage;
        this.dateTagView = dateTagView;
        this.deliveryStatus = deliveryStatus;
        this.ivPlayAudio = ivPlayAudio;
        this.messageStatusGroupChat = messageStatusGroupChat;
        this.progressImageSend = progressImageSend;
        this.textviewTime = textviewTime;
        this.tvFileName = tvFileName;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of R.layout.list_item_group_chat_audio_file_me; a missing view
     * throws, naming its id.
     */
    public static ChatMediaItemBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the root cast happens first and the lookups
        // run in the listed order, ending at the first missing id.
        return new ChatMediaItemBinding((ConstraintLayout) rootView,
                (ChatErrorButton) BindingViews.find(rootView, R.id.chat_image_error_button),
                (CardView) BindingViews.find(rootView, R.id.cvAudioMessage),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view),
                (ImageView) BindingViews.find(rootView, R.id.delivery_status),
                (ImageView) BindingViews.find(rootView, R.id.ivPlayAudio),
                (MessageStatusView) BindingViews.find(rootView, R.id.message_status_group_chat),
                (ProgressBar) BindingViews.find(rootView, R.id.progress_image_send),
                (TextView) BindingViews.find(rootView, R.id.textview_time),
                (TextView) BindingViews.find(rootView, R.id.tvFileName));
    }
}
