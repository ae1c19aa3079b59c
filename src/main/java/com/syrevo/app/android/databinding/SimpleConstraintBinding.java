/*
 * Wraps a bare ConstraintLayout with no child references; getRoot delegates to getRootView, so
 * both return the object given to the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleConstraintBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public SimpleConstraintBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
