/*
 * Holds direct references to the views of a chat row with a low-balance notice and a recharge
 * button, so callers reach them through fields instead of repeated lookups. bind takes a root that
 * is already inflated and looks up each child by id in parameter order. It passes them to the
 * constructor, which only stores them, and getRoot hands back the stored root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.syrevo.app.android.R;

public final class BalanceLowItemBinding implements ViewBinding {
    public final TextView btnRecharge;
    public final CardView chatBubbleSendCv;
    public final LinearLayout groupChatMessageContainer;
    public final ImageView ivBanner;
    /**
     * Private and exposed only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView tbBalanceLow;
    public final TextView textviewTime;

    public BalanceLowItemBinding(ConstraintLayout rootView, TextView btnRecharge, CardView chatBubbleSendCv, LinearLayout groupChatMessageContainer, ImageView ivBanner, TextView tbBalanceLow, TextView textviewTime) {
        this.rootView = rootView;
        this.btnRecharge = btnRecharge;
        this.chatBubbleSendCv = chatBubbleSendCv;
        this.groupChatMessageContainer = groupChatMessageContainer;
        this.ivBanner = ivBanner;
        this.tbBalanceLow = tbBalanceLow;
        this.textviewTime = textviewTime;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Binds the views of R.layout.list_item_chat_recharge; a missing view throws, naming its id.
     */
    public static BalanceLowItemBinding bind(View rootView) {
        // The cast needs the row's root element to be a ConstraintLayout; arguments are evaluated
        // left to right, so any other root type fails with ClassCastException before any child
        // lookup runs.
        return new BalanceLowItemBinding((ConstraintLayout) rootView,
                (TextView) BindingViews.find(rootView, R.id.btn_recharge),
                (CardView) BindingViews.find(rootView, R.id.chat_bubble_send_cv),
                (LinearLayout) BindingViews.find(rootView, R.id.group_chat_message_container),
                (ImageView) BindingViews.find(rootView, R.id.iv_banner),
                (TextView) BindingViews.find(rootView, R.id.tb_balance_low),
                (TextView) BindingViews.find(rootView, R.id.textview_time));
    }
}
