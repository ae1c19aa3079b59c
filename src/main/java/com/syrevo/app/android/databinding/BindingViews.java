package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The lookup the bind() methods written for the main screen, home and chat row bindings share: a
 * required child view, or an exception naming the missing id.
 */
final class BindingViews {
    private BindingViews() {
    }

    static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
