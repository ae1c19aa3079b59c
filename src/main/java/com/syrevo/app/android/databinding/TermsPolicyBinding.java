/*
 * Holds a terms or policy page: a toolbar binding and a WebView under a RelativeLayout root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class TermsPolicyBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CommonToolbarBinding appbar;
    public final WebView termsPolicyWv;

    /**
     * The WebView comes first and the root second, unlike the field order, so callers must follow
     * this signature.
     */
    public TermsPolicyBinding(WebView termsPolicyWv, RelativeLayout rootView, CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.termsPolicyWv = termsPolicyWv;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
