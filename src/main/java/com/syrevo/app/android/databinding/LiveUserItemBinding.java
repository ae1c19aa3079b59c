/*
 * Pairs a live user's circular picture and name text with their RelativeLayout root for one row;
 * both root getters return that same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveUserItemBinding implements ViewBinding {
    public final CircleImageView ivUserPics;
    private final RelativeLayout rootView;
    public final TextView tvLiveUserName;

    /**
     * The constructor does no checks, so a null argument leaves the matching field null.
     */
    public LiveUserItemBinding(RelativeLayout relativeLayout, CircleImageView circleImageView, TextView textView) {
        this.rootView = relativeLayout;
        this.ivUserPics = circleImageView;
        this.tvLiveUserName = textView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
