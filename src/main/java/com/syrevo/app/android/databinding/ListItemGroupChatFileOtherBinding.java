/*
 * Gives typed access to the views of the list_item_group_chat_file_other layout: a Button, an
 * ImageView, a LinearLayout and four text views. inflate builds the tree, optionally adds it to a
 * parent, and delegates to bind. bind resolves all seven views in a fixed order before the private
 * constructor stores them. The first view not found ends the lookups with a NullPointerException
 * naming it, so a partly filled instance cannot exist. Compared with
 * ListItemGroupChatFileMeBinding, it drops the MessageStatusView and adds a profile image and a
 * nickname text.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ListItemGroupChatFileOtherBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonGroupChatFileDownload;

    @NonNull
    public final ImageView imageGroupChatProfile;

    @NonNull
    public final LinearLayout layoutGroupChatFileMessage;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatFileName;

    @NonNull
    public final TextView textGroupChatNickname;

    @NonNull
    public final TextView textGroupChatTime;

    /**
     * Only bind calls this constructor, and only once all seven views are non-null. No instance
     * exists with a missing view.
     */
    private ListItemGroupChatFileOtherBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonGroupChatFileDownload, @NonNull ImageView imageGroupChatProfile,
            @NonNull LinearLayout layoutGroupChatFileMessage, @NonNull TextView textGroupChatDate,
            @NonNull TextView textGroupChatFileName, @NonNull TextView textGroupChatNickname,
            @NonNull TextView textGroupChatTime) {
        this.rootView = rootView;
        this.buttonGroupChatFileDownload = buttonGroupChatFileDownload;
        this.imageGroupChatProfile = imageGroupChatProfile;
        this.layoutGroupChatFileMessage = layoutGroupChatFileMessage;
        this.textGroupChatDate = textGroupChatDate;
        this.textGroupChatFileName = textGroupChatFileName;
        this.textGroupChatNickname = textGroupChatNickname;
        this.textGroupChatTime = textGroupChatTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemGroupChatFileOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller gets a detached root without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatFileOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching. The parent, when given, is used only
        // to build layout params for the root.
        View root = inflater.inflate(R.layout.list_item_group_chat_file_other, parent, false);
        if (attachToParent) {
            // parent must be non-null if attachToParent is true, because it is dereferenced here
            // without a check. The root is appended after the parent's existing children.
            parent.addView(root);
        }
        // Lookups start only after inflation and any attach. A failure then leaves the root
        // attached to parent.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatFileOtherBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // Seven lookups run in order. The first null result breaks out with id set to that view's
        // id, and the return inside the block needs all seven to pass.
        missingId: {
            id = R.id.button_group_chat_file_download;
            Button buttonGroupChatFileDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonGroupChatFileDownload == null) {
                break missingId;
            }

            id = R.id.image_group_chat_profile;
            ImageView imageGroupChatProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageGroupChatProfile == null) {
                break missingId;
            }

            id = R.id.layout_group_chat_file_message;
            LinearLayout layoutGroupChatFileMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroupChatFileMessage == null) {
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

            // The cast requires the layout's root to be a RelativeLayout. Any other type throws
            // ClassCastException even though every view was found.
            return new ListItemGroupChatFileOtherBinding((RelativeLayout) rootView, buttonGroupChatFileDownload,
                    imageGroupChatProfile, layoutGroupChatFileMessage, textGroupChatDate, textGroupChatFileName,
                    textGroupChatNickname, textGroupChatTime);
        }
        // The message carries the id's full package:type/entry name. For example, a layout missing
        // only text_group_chat_time fails at the last lookup, and the message ends in
        // id/text_group_chat_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
