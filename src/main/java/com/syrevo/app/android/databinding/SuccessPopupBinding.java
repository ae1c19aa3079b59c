/*
 * Holds a success popup's title and message texts and its OK button under a RelativeLayout root,
 * and exposes that root both typed and as a View.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class SuccessPopupBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final TextView successMessageTv;
    public final AppCompatButton successOkBtn;
    public final TextView successTitleTv;

    /**
     * The message text comes before the button and the title, following alphabetical field order;
     * both texts are TextViews, so swapping them still compiles.
     */
    public SuccessPopupBinding(RelativeLayout rootView, TextView successMessageTv, AppCompatButton successOkBtn, TextView successTitleTv) {
        this.rootView = rootView;
        this.successMessageTv = successMessageTv;
        this.successOkBtn = successOkBtn;
        this.successTitleTv = successTitleTv;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
