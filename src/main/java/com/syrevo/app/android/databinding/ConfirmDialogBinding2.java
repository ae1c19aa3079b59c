/*
 * Keeps a confirm dialog's message text and its two buttons together with the RelativeLayout root.
 * getRoot() returns that root typed as View for ViewBinding callers, and getRootLayout() returns
 * it with its concrete type.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

public final class ConfirmDialogBinding2 implements ViewBinding {
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnOk;
    private final RelativeLayout rootView;
    public final TextView tvMessage;

    /**
     * btnCancel comes before btnOk and both are AppCompatButton, so a swapped call still compiles
     * but attaches each handler to the other button.
     */
    public ConfirmDialogBinding2(RelativeLayout relativeLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, TextView textView) {
        this.rootView = relativeLayout;
        this.btnCancel = appCompatButton;
        this.btnOk = appCompatButton2;
        this.tvMessage = textView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
