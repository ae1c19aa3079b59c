package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.chat.MessageStatusView;
import com.syrevo.app.android.chat.ui.ChatErrorButton;
import com.syrevo.app.android.chat.ui.DateTagView;

/**
 * Binding for a media message row whose ten views are stored as given. There is no inflate method
 * and no null check here.
 */
public final class ChatMediaItemBinding implements ViewBinding {
    public final ChatErrorButton chatImageErrorButton;
    public final CardView cvAudioMessage;
    public final DateTagView dateTagView;
    public final ImageView deliveryStatus;
    public final ImageView ivPlayAudio;
    public final MessageStatusView messageStatusGroupChat;
    public final ProgressBar progressImageSend;
    private final ConstraintLayout rootView;
    public final TextView textviewTime;
    public final TextView tvFileName;

    /**
     * Several parameters share a type: two ImageViews and two TextViews. Argument order must match
     * this list exactly, because a swap compiles but binds the wrong view.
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
}
