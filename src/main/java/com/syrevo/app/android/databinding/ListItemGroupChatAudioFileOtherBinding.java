/*
 * Gives typed access to the views of the list_item_group_chat_audio_file_other layout: a card, an
 * image and three text views. inflate builds the view tree and hands it to bind, which finds all
 * five views under the root and only then builds an instance. Unlike
 * ListItemGroupChatAudioFileMeBinding, no MessageStatusView is bound. That class's card id is
 * cvAudioMessage, while this one's is cvAudioMessageOther.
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

public final class ListItemGroupChatAudioFileOtherBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, the type bind's cast enforces.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvAudioMessageOther;

    @NonNull
    public final ImageView ivPlayAudio;

    @NonNull
    public final TextView textGroupChatDate;

    @NonNull
    public final TextView textGroupChatTime;

    @NonNull
    public final TextView tvFileName;

    /**
     * Reached only from bind, after every lookup has returned a view.
     */
    private ListItemGroupChatAudioFileOtherBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvAudioMessageOther, @NonNull ImageView ivPlayAudio,
            @NonNull TextView textGroupChatDate, @NonNull TextView textGroupChatTime, @NonNull TextView tvFileName) {
        this.rootView = rootView;
        this.cvAudioMessageOther = cvAudioMessageOther;
        this.ivPlayAudio = ivPlayAudio;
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
    public static ListItemGroupChatAudioFileOtherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the new root parentless with no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemGroupChatAudioFileOtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets the inflater size the root for that parent,
        // while adding it stays under this method's control.
        View root = inflater.inflate(R.layout.list_item_group_chat_audio_file_other, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this call throw a NullPointerException
            // before bind runs.
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ListItemGroupChatAudioFileOtherBinding bind(@NonNull View rootView) {
        // Each required view is looked up in order; the first missing one breaks out with its id.
        int id;
        // The break statements below leave this block with id set to the lookup that failed. Only
        // a full run of five successful lookups reaches the return.
        missingId: {
            id = R.id.cvAudioMessageOther;
            CardView cvAudioMessageOther = ViewBindings.findChildViewById(rootView, id);
            if (cvAudioMessageOther == null) {
                break missingId;
            }

            id = R.id.ivPlayAudio;
            ImageView ivPlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayAudio == null) {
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

            // The root must be a ConstraintLayout. Otherwise ClassCastException is thrown here
            // rather than the missing-view error.
            return new ListItemGroupChatAudioFileOtherBinding((ConstraintLayout) rootView, cvAudioMessageOther,
                    ivPlayAudio, textGroupChatDate, textGroupChatTime, tvFileName);
        }
        // Only the first missing view is reported. For example, if both ivPlayAudio and tvFileName
        // are absent, the message names ivPlayAudio, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
