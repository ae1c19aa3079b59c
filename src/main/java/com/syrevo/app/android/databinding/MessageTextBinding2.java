/*
 * Wraps a message text view; the root is itself a TextView and is stored apart from textviewMsg,
 * so the constructor accepts the same view for both.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MessageTextBinding2 implements ViewBinding {
    private final TextView rootView;
    public final TextView textviewMsg;

    public MessageTextBinding2(TextView rootView, TextView textviewMsg) {
        this.rootView = rootView;
        this.textviewMsg = textviewMsg;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
