/*
 * Binding holder that pairs a layout's root view with its dot view; the dots adapter passes the
 * same inflated view for both.
 */
package com.library.databinding;

import android.view.View;

public final class DotsIndicatorBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;
    public final View dotsV;

    public DotsIndicatorBinding(View rootView, View dotsV) {
        this.rootView = rootView;
        this.dotsV = dotsV;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
