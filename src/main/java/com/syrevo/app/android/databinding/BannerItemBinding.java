/*
 * Builds a binding for a banner item by looking up its child views under a given root and keeps
 * them as final fields. bind is its factory: it searches for each required child in a fixed order
 * and either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.syrevo.app.android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.R;

public final class BannerItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout clItem;

    public final ImageView ivBanner;

    public final TextView tvAction;

    public final TextView tvDesc;

    public final TextView tvTitle;

    public final View vw;

    public BannerItemBinding(ConstraintLayout rootView, ConstraintLayout clItem,
            ImageView ivBanner, TextView tvAction, TextView tvDesc, TextView tvTitle, View vw) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivBanner = ivBanner;
        this.tvAction = tvAction;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
        this.vw = vw;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static BannerItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The root itself is the item container, so it is cast once and later passed as both
            // rootView and clItem; a root that is not a ConstraintLayout fails here with
            // ClassCastException before any lookup.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            // The ID is stored before each search so that, after a break, it still names the view
            // that was missing; e.g. if tv_desc is absent, the block exits at the third check and
            // the message names tv_desc.
            id = R.id.iv_banner;
            ImageView ivBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vw;
            View vw = ViewBindings.findChildViewById(rootView, id);
            if (vw == null) {
                break missingId;
            }

            return new BannerItemBinding(clItem, clItem, ivBanner, tvAction,
                    tvDesc, tvTitle, vw);
        }
        // Reached only through a break, so the stored ID is the one whose search just came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
