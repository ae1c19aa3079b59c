/*
 * Gives typed access to the views of the list_item_group_chat_file_me layout: a Button, a
 * LinearLayout, a status view and three text views. The inflate overloads produce the tree and
 * hand its root to bind. bind finds each of the six views by id and gives them to the private
 * constructor, so the public fields are set once and never null. When a view is absent, bind
 * throws a NullPointerException naming it. The root must be a RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.MessageStatusView;

public final class ListItemGroupChatFileMeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonGroupChatFileDownload;

    @NonNull
    public final LinearLayout layoutGroupChatFileMessage;

    @NonNull
    public final MessageStatusView messageStatusGroupChat;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatFileName;

    @NonNull
    public final TextView textGroupChatTime;

    /**
     * Private, so bind, which checks every view first, is the only way to build an instance.
     */
    private ListItemGroupChatFileMeBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonGroupChatFileDownload, @NonNull LinearLayout layoutGroupChatFileMessage,
            @NonNull MessageStatusView messageStatusGroupChat, @NonNull TextView textGroupChatDate,
            @NonNull TextView textGroupChatFileName, @NonNull TextView textGroupChatTime) {
        this.rootView = rootView;
        this.buttonGroupChatFileDownload = buttonGroupChatFileDownload;
        this.layoutGroupChatFileMessage = layoutGroupChatFileMessage;
        this.messageStatusGroupChat = messageStatusGroupChat;
        this.textGroupChatDate = textGroupChatDate;
        this.textGroupChatFileName = textGroupChatFileName;
        this.textGroupChatTime = textGroupChatTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupChatFileMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from one and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatFileMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation itself never attaches. When parent is non-null, it only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.list_item_group_chat_file_me, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException here, before
            // any view lookup.
            parent.addView(root);
        }
        // bind sees the root only after it may have been added to parent. A missing-view error
        // leaves that attach in place.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatFileMeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // Each break skips the return below and carries the current id to the error path. The
        // return runs only when all six views were found.
        missingId: {
            id = R.id.button_group_chat_file_download;
            Button buttonGroupChatFileDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroupChatFileDownload == null) {
                break missingId;
            }

            id = R.id.layout_group_chat_file_message;
            LinearLayout layoutGroupChatFileMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupChatFileMessage == null) {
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

            id = R.id.text_group_chat_file_name;
            TextView textGroupChatFileName = ViewBindings.findChildViewById(rootView, id);
            if (textGroupChatFileName == null) {
                break missingId;
            }

            id = R.id.text_group_chat_time;
            TextView textGroupChatTime = ViewBindings.findChildViewById(rootView, id);
            if (textGroupChatTime == null) {
                break missingId;
            }

            // After the six lookups pass, the cast still demands a RelativeLayout root. Any other
            // type throws ClassCastException here.
            return new ListItemGroupChatFileMeBinding((RelativeLayout) rootView, buttonGroupChatFileDownload,
                    layoutGroupChatFileMessage, messageStatusGroupChat, textGroupChatDate, textGroupChatFileName,
                    textGroupChatTime);
        }
        // The full resource name comes from getResourceName. If both the download button and the
        // file name text are missing, the message names button_group_chat_file_download, the first
        // id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
