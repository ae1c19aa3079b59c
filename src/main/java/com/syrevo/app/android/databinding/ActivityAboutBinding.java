/*
 * Gives the about screen's layout typed access to its web view and included toolbar, so callers
 * skip ID lookups. Either inflate path builds the layout and hands the root to bind, and bind can
 * also take a root that is already inflated. bind looks up both children before building an
 * instance, so every field it stores is non-null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syrevo.app.android.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView aboutWv;

    @NonNull
    public final LayoutToolbarBinding appbar;

    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull WebView aboutWv,
            @NonNull LayoutToolbarBinding appbar) {
        this.rootView = rootView;
        this.aboutWv = aboutWv;
        this.appbar = appbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater apply the parent's layout parameters without
        // attaching the view; attaching happens only through addView below.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried. For
        // example, if about_wv is found but appbar is not, id is R.id.appbar when control reaches
        // the lines below.
        missingId: {
            id = R.id.about_wv;
            WebView aboutWv = ViewBindings.findChildViewById(rootView, id);
            if (aboutWv == null) {
                break missingId;
            }

            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

            return new ActivityAboutBinding((RelativeLayout) rootView, aboutWv, binding_appbar);
        }
        // Resolves the numeric ID left by the break into its resource name, so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
