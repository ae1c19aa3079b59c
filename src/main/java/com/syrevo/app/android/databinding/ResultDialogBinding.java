/*
 * Holds a result dialog's OK button, animation, title and description under a RelativeLayout root;
 * the constructor stores the references it receives without checking them, and getRoot returns the
 * root.
 */
package com.syrevo.app.android.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ResultDialogBinding implements ViewBinding {
    public final AppCompatButton btnOk;
    public final LottieAnimationView failed;
    private final RelativeLayout rootView;
    public final TextView tvDesc;
    public final TextView tvTitle;

    /**
     * tvDesc comes before tvTitle here, and both are TextView, so only position tells them apart.
     */
    public ResultDialogBinding(RelativeLayout rootView, AppCompatButton btnOk, LottieAnimationView failed, TextView tvDesc, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.failed = failed;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }
}
