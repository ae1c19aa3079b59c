/*
 * Gives typed access to the views of the list_item_group_chat_audio_file_me layout: a card, an
 * image, a status view and three text views. Both inflate overloads end in bind. bind looks up
 * each required view under the root and passes all six to the private constructor, so an instance
 * exists only when every view was found. A missing view makes bind throw a NullPointerException
 * that names the view's resource. A root that is not a ConstraintLayout fails the cast in bind.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.MessageStatusView;

public final class ListItemGroupChatAudioFileMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvAudioMessage;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final MessageStatusView messageStatusGroupChat;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatTime;

    @NonNull
    public final TextView tvFileName;

    /**
     * Private, so bind is the only caller. Each argument is stored unchanged, and that is what
     * lets every field carry its non-null promise.
     */
    private ListItemGroupChatAudioFileMeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvAudioMessage,
            @NonNull ImageView ivPlayAudio, @NonNull MessageStatusView messageStatusGroupChat,
            @NonNull TextView textGroupChatDate, @NonNull TextView textGroupChatTime, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.cvAudioMessage = cvAudioMessage;
        this.ivPlayAudio = ivPlayAudio;
        this.messageStatusGroupChat = messageStatusGroupChat;
        this.textGroupChatDate = textGroupChatDate;
        this.textGroupChatTime = textGroupChatTime;
        this.tvFileName = tvFileName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupChatAudioFileMeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatAudioFileMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it. Attaching is
        // always left false here and is done by hand below.
        View root = inflater.inflate(R.layout.list_item_group_chat_audio_file_me, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because addView is called
            // on it directly. The root becomes the parent's last child.
            parent.addView(root);
        }
        // Binding runs after any attach, so a layout that lacks a required view is already inside
        // parent when bind throws.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatAudioFileMeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // Each failed lookup jumps straight past this labeled block with id still holding the view
        // it sought. The return inside is reached only when all six lookups succeed.
        missingId: {
            id = R.id.cvAudioMessage;
            CardView cvAudioMessage = ViewBindings.findChildViewById(rootView, id);
            if (cvAudioMessage == null) {
                break missingId;
            }

            id = R.id.ivPlayAudio;
            ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAudio == null) {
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

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, even after all lookups pass.
            return new ListItemGroupChatAudioFileMeBinding((ConstraintLayout) rootView, cvAudioMessage, ivPlayAudio,
                    messageStatusGroupChat, textGroupChatDate, textGroupChatTime, tvFileName);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. If
        // tvFileName is absent, the message ends in id/tvFileName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
