package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for a message row with nine views. It has no inflate method, so whoever constructs it
 * supplies every view, and nothing here checks them for null.
 */
public final class MessageItemBinding implements ViewBinding {
    public final AppCompatImageView ivReport;
    public final TextView messageText;
    public final TextView messageTime;
    public final TextView messageUser;
    public final RelativeLayout msgContainer;
    public final RelativeLayout rlGift;
    private final RelativeLayout rootView;
    public final TextView tvIsFollower;
    public final CircleImageView userImg;

    /**
     * rootView stays private and is reached only through getRoot. The other views are public final
     * fields.
     */
    public MessageItemBinding(RelativeLayout rootView, AppCompatImageView ivReport, TextView messageText, TextView messageTime, TextView messageUser, RelativeLayout msgContainer, RelativeLayout rlGift, TextView tvIsFollower, CircleImageView userImg) {
        this.rootView = rootView;
        this.ivReport = ivReport;
        this.messageText = messageText;
        this.messageTime = messageTime;
        this.messageUser = messageUser;
        this.msgContainer = msgContainer;
        this.rlGift = rlGift;
        this.tvIsFollower = tvIsFollower;
        this.userImg = userImg;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
