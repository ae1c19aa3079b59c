package com.syrevo.app.android.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout row with seven views. It has no null checks, so the caller
 * supplies every view.
 */
public final class BalanceLowItemBinding implements ViewBinding {
    public final TextView btnRecharge;
    public final CardView chatBubbleSendCv;
    public final LinearLayout groupChatMessageContainer;
    public final ImageView ivBanner;
    private final ConstraintLayout rootView;
    public final TextView tbBalanceLow;
    public final TextView textviewTime;

    /**
     * Arguments are stored as given, so a null passed here only shows up when that field is first
     * used.
     */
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
}
