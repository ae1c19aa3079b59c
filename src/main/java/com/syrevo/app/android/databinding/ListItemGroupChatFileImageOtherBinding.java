/*
 * Gives typed access to the views of the list_item_group_chat_file_image_other layout: a card, two
 * images and three text views. Callers either inflate the layout here or pass an existing root to
 * bind. Both paths check every required id under the root before the private constructor runs.
 * Compared with ListItemGroupChatFileImageMeBinding, it binds no MessageStatusView and adds
 * image_group_chat_profile and text_group_chat_nickname.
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

public final class ListItemGroupChatFileImageOtherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardGroupChatMessage;

    @NonNull
    public final ImageView imageGroupChatFileThumbnail;

    @NonNull
    public final ImageView imageGroupChatProfile;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatNickname;

    @NonNull
    public final TextView textGroupChatTime;

    /**
     * Only bind calls this, and only with six non-null views, which keeps every public field
     * non-null.
     */
    private ListItemGroupChatFileImageOtherBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardGroupChatMessage, @NonNull ImageView imageGroupChatFileThumbnail,
            @NonNull ImageView imageGroupChatProfile, @NonNull TextView textGroupChatDate,
            @NonNull TextView textGroupChatNickname, @NonNull TextView textGroupChatTime) {
        this.rootView = rootView;
        this.cardGroupChatMessage = cardGroupChatMessage;
        this.imageGroupChatFileThumbnail = imageGroupChatFileThumbnail;
        this.imageGroupChatProfile = imageGroupChatProfile;
        this.textGroupChatDate = textGroupChatDate;
        this.textGroupChatNickname = textGroupChatNickname;
        this.textGroupChatTime = textGroupChatTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupChatFileImageOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the returned root has no parent and no parent-built
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatFileImageOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A non-null parent still lets the inflater build the
        // root's layout params for that parent.
        View root = inflater.inflate(R.layout.list_item_group_chat_file_image_other, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true. The added root goes after the
            // parent's existing children.
            parent.addView(root);
        }
        // The lookups happen only after inflation and any attach.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatFileImageOtherBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // Leaving the block by break skips the return, so control reaches the error path with id
        // naming the first view not found.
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

            id = R.id.image_group_chat_profile;
            ImageView imageGroupChatProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageGroupChatProfile == null) {
                break missingId;
            }

            id = R.id.text_group_chat_date;
            TextView textGroupChatDate = ViewBindings.findChildViewById(rootView, id);
            if (textGroupChatDate == null) {
                break missingId;
            }

            id = R.id.text_group_chat_nickname;
            TextView textGroupChatNickname = ViewBindings.findChildViewById(rootView, id);
            if (textGroupChatNickname == null) {
                break missingId;
            }

            id = R.id.text_group_chat_time;
            TextView textGroupChatTime = ViewBindings.findChildViewById(rootView, id);
            if (textGroupChatTime == null) {
                break missingId;
            }

            // Runs only after all six lookups succeed. A root of any type other than
            // RelativeLayout makes the cast throw ClassCastException.
            return new ListItemGroupChatFileImageOtherBinding((RelativeLayout) rootView, cardGroupChatMessage,
                    imageGroupChatFileThumbnail, imageGroupChatProfile, textGroupChatDate, textGroupChatNickname,
                    textGroupChatTime);
        }
        // If image_group_chat_profile and text_group_chat_nickname are both absent, only the
        // profile image is named, since its lookup comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
