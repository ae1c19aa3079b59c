/*
 * Inflates the error dialog layout and binds its OK button, failure animation and message text.
 * inflate looks them up in that order, each step nested inside the previous null check, and builds
 * the binding only when all three exist. Otherwise one exception names the id that was missing.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class DialogErrorBinding implements ViewBinding {
    public final AppCompatButton btnOk;
    public final LottieAnimationView failed;
    private final RelativeLayout rootView;
    public final TextView tvMessage;

    public DialogErrorBinding(RelativeLayout rootView, AppCompatButton btnOk, LottieAnimationView failed, TextView tvMessage) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.failed = failed;
        this.tvMessage = tvMessage;
    }

    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DialogErrorBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no layout params, and the
        // view is returned unattached for the caller to place.
        View inflate = inflater.inflate(R.layout.dialog_error, null, false);
        // Updated before each lookup so the exception names the view that failed, for example
        // tv_message when the button and the animation were both found.
        int id = R.id.btn_ok;
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.btn_ok);
        if (appCompatButton != null) {
            id = R.id.failed;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.failed);
            if (lottieAnimationView != null) {
                id = R.id.tv_message;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_message);
                if (textView != null) {
                    return new DialogErrorBinding((RelativeLayout) inflate, appCompatButton, lottieAnimationView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
