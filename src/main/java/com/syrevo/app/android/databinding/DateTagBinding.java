/*
 * Wraps a ConstraintLayout root and a single text view for a date tag item; it is built only
 * through its constructor, and getRoot returns that root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DateTagBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView textviewDateTag;

    public DateTagBinding(ConstraintLayout rootView, TextView textviewDateTag) {
        this.rootView = rootView;
        this.textviewDateTag = textviewDateTag;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
