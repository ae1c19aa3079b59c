/*
 * Gives typed access to the views of the list_item_group_chat_file_image_me layout: a card, a
 * thumbnail image, a status view and two text views. The inflate overloads build the tree and pass
 * its root to bind. bind resolves each view by id, then calls the private constructor, so every
 * public field is filled. If a view is missing, bind throws a NullPointerException carrying that
 * view's resource name. The root is held as a RelativeLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;
import com.syrevo.app.android.chat.MessageStatusView;

public final class ListItemGroupChatFileImageMeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardGroupChatMessage;

    @NonNull
    public final ImageView imageGroupChatFileThumbnail;

    @NonNull
    public final MessageStatusView messageStatusGroupChat;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatTime;

    /**
     * Private, so only bind can create an instance, and only with all five views found.
     */
    private ListItemGroupChatFileImageMeBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardGroupChatMessage, @NonNull ImageView imageGroupChatFileThumbnail,
            @NonNull MessageStatusView messageStatusGroupChat, @NonNull TextView textGroupChatDate,
            @NonNull TextView textGroupChatTime) {
        this.rootView = rootView;
        this.cardGroupChatMessage = cardGroupChatMessage;
        this.imageGroupChatFileThumbnail = imageGroupChatFileThumbnail;
        this.messageStatusGroupChat = messageStatusGroupChat;
        this.textGroupChatDate = textGroupChatDate;
        this.textGroupChatTime = textGroupChatTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupChatFileImageMeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's own layout params are dropped and it stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatFileImageMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. The parent serves only to generate layout params for the root,
        // and attaching follows separately.
        View root = inflater.inflate(R.layout.list_item_group_chat_file_image_me, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called
            // without a check.
            parent.addView(root);
        }
        // Any missing-view error from bind surfaces after the root may already have been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatFileImageMeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // A lookup that returns null breaks out of this labeled block. id then still names the
        // view that was not found, and the error path uses it.
        missingId: {
            id = R.id.card_group_chat_message;
            CardView cardGroupChatMessage = ViewBindings.findChildViewById(rootView, id);
            if (cardGroupChatMessage == null) {
                break missingId;
            }

            id = R.id.image_group_chat_file_thumbnail;
            ImageView imageGroupChatFileThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageGroupChatFileThumbnail == null) {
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

            // All five lookups have succeeded by now. The cast still throws ClassCastException if
            // the layout's root is not a RelativeLayout.
            return new ListItemGroupChatFileImageMeBinding((RelativeLayout) rootView, cardGroupChatMessage,
                    imageGroupChatFileThumbnail, messageStatusGroupChat, textGroupChatDate, textGroupChatTime);
        }
        // getResourceName gives the id's full package:type/entry form. A missing thumbnail yields
        // a message ending in id/image_group_chat_file_thumbnail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
