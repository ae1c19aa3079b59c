/*
 * Holds the views of a RelativeLayout-rooted warning layout: an OK button, a Lottie animation view
 * and title and message text views.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class WarningDialogBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AppCompatButton btnOk;

    public final LottieAnimationView lavWarning;

    public final TextView tvMessage;

    public final TextView tvTitle;

    /**
     * tvMessage comes before tvTitle in the parameter list and both are TextViews, so swapping
     * them compiles but swaps the texts callers set.
     */
    public WarningDialogBinding(RelativeLayout rootView, AppCompatButton btnOk,
            LottieAnimationView lavWarning, TextView tvMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.lavWarning = lavWarning;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    /**
     * Same object as getRoot, typed RelativeLayout.
     */
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
