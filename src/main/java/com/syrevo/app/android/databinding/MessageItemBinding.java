/*
 * Inflates and binds a live chat row showing a user's picture, name, message text, time, follower
 * tag, report icon and gift area. inflate builds the row and optionally adds it to the parent. It
 * then resolves eight ids in one loop into an array whose indices follow the constructor's
 * parameter order after the root. A missing id throws inside the loop, so no running id variable
 * is needed.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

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

    /** A row of the live chat: item_live_chat. */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; the row is inflated detached, using the
        // parent's layout params, and is then added by hand when asked.
        View root = inflater.inflate(R.layout.item_live_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Index order matters: v[0] to v[7] are cast in this order below, so reordering this array
        // without changing the constructor call mismatches views and types.
        int[] ids = {R.id.iv_report, R.id.message_text, R.id.message_time, R.id.message_user, R.id.msg_container,
                R.id.rlGift, R.id.tvIsFollower, R.id.user_img};
        View[] v = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // msg_container is the row's root itself.
            v[i] = root.getId() == ids[i] ? root : ViewBindings.findChildViewById(root, ids[i]);
            // Because findChildViewById never returns the root itself, the root id check above is
            // what keeps msg_container from landing here.
            if (v[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new MessageItemBinding((RelativeLayout) root, (AppCompatImageView) v[0], (TextView) v[1], (TextView) v[2],
                (TextView) v[3], (RelativeLayout) v[4], (RelativeLayout) v[5], (TextView) v[6], (CircleImageView) v[7]);
    }
}
