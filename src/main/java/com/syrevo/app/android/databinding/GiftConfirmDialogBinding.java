/*
 * Groups the views of a gift confirmation dialog under a RelativeLayout root: the gift image,
 * name, price and message texts, and the yes and no buttons. The constructor only stores what the
 * caller passes, and both root getters return the same object.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class GiftConfirmDialogBinding implements ViewBinding {
    public final AppCompatButton btnNo;
    public final AppCompatButton btnYes;
    public final ImageView ivGift;
    private final RelativeLayout rootView;
    public final TextView tvGiftName;
    public final TextView tvGiftPrice;
    public final TextView tvMessage;

    /**
     * After the root, the order is alphabetical by field: btnNo before btnYes, then the image,
     * then tvGiftName, tvGiftPrice and tvMessage. The three TextViews can be swapped without a
     * compile error.
     */
    public GiftConfirmDialogBinding(RelativeLayout relativeLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, ImageView imageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.btnNo = appCompatButton;
        this.btnYes = appCompatButton2;
        this.ivGift = imageView;
        this.tvGiftName = textView;
        this.tvGiftPrice = textView2;
        this.tvMessage = textView3;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
