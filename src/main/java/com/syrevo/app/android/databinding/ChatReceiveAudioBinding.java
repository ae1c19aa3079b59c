/*
 * Holds direct references to the views of one received audio message row in a chat list, so
 * callers set the play icon, file name, time, date tag and status without repeated lookups. bind()
 * resolves each child from an already inflated root and passes the results to the constructor,
 * which only stores them. getRoot() and getRootLayout() both return that same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.chat.MessageStatusView;
import com.syrevo.app.android.chat.ui.DateTagView;
import com.syrevo.app.android.R;

public final class ChatReceiveAudioBinding implements ViewBinding {
    public final ImageView chatBubbleReceiveProfile;
    public final CardView cvAudioMessageOther;
    public final DateTagView dateTagView;
    public final ImageView ivPlayAudio;
    public final MessageStatusView messageStatusGroupChat;
    private final ConstraintLayout rootView;
    public final TextView textviewTime;
    public final TextView tvFileName;

    /**
     * After the root, parameters follow the field names in alphabetical order. The two ImageView
     * slots share a type, as do the two TextView slots, so swapping chatBubbleReceiveProfile with
     * ivPlayAudio, or textviewTime with tvFileName, still compiles but wires the wrong view.
     */
    public ChatReceiveAudioBinding(ConstraintLayout constraintLayout, ImageView imageView, CardView cardView, DateTagView dateTagView, ImageView imageView2, MessageStatusView messageStatusView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.chatBubbleReceiveProfile = imageView;
        this.cvAudioMessageOther = cardView;
        this.dateTagView = dateTagView;
        this.ivPlayAudio = imageView2;
        this.messageStatusGroupChat = messageStatusView;
        this.textviewTime = textView;
        this.tvFileName = textView2;
    }

    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of R.layout.list_item_group_chat_audio_file_other; a missing view
     * throws, naming its id.
     */
    public static ChatReceiveAudioBinding bind(View rootView) {
        // The root cast throws ClassCastException if the row's top view is not a ConstraintLayout.
        // Java evaluates these lookups left to right, so the first absent id in this list is the
        // one that stops binding.
        return new ChatReceiveAudioBinding((ConstraintLayout) rootView,
                (ImageView) BindingViews.find(rootView, R.id.chat_bubble_receive_profile),
                (CardView) BindingViews.find(rootView, R.id.cvAudioMessageOther),
                (DateTagView) BindingViews.find(rootView, R.id.date_tag_view),
                (ImageView) BindingViews.find(rootView, R.id.ivPlayAudio),
                (MessageStatusView) BindingViews.find(rootView, R.id.message_status_group_chat),
                (TextView) BindingViews.find(rootView, R.id.textview_time),
                (TextView) BindingViews.find(rootView, R.id.tvFileName));
    }
}
