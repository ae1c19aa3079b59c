/*
 * Holds a retry bar's cancel and refresh images and a divider view under a constraint layout root;
 * unlike most bindings here, it exposes that root only through getRoot.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RetryBarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageviewCancel;
    public final ImageView imageviewRefresh;
    public final View viewLine;

    /**
     * viewLine is typed as a plain View, so any view class is accepted for it.
     */
    public RetryBarBinding(ConstraintLayout rootView, ImageView imageviewCancel, ImageView imageviewRefresh, View viewLine) {
        this.rootView = rootView;
        this.imageviewCancel = imageviewCancel;
        this.imageviewRefresh = imageviewRefresh;
        this.viewLine = viewLine;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
