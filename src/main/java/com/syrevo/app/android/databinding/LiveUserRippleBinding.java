/*
 * Exposes a live caller's picture, name and Lottie ripple animation under one RelativeLayout root.
 * inflate() builds the layout through ItemLiveSessionVoiceCallBinding and copies its views into
 * this type. Both bindings therefore refer to the same view tree, and only this one is returned.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiveUserRippleBinding implements ViewBinding {
    public final CircleImageView ivUserPics;
    public final LottieAnimationView ripple;
    private final RelativeLayout rootView;
    public final TextView tvLiveUserName;

    public LiveUserRippleBinding(RelativeLayout relativeLayout, CircleImageView circleImageView, LottieAnimationView lottieAnimationView, TextView textView) {
        this.rootView = relativeLayout;
        this.ivUserPics = circleImageView;
        this.ripple = lottieAnimationView;
        this.tvLiveUserName = textView;
    }

    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** A caller in the live call queue: item_live_session_voice_call, looked up by its generated binding. */
    public static LiveUserRippleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is forwarded unchanged, so that call alone decides whether the row is
        // added to parent.
        ItemLiveSessionVoiceCallBinding b = ItemLiveSessionVoiceCallBinding.inflate(inflater, parent, attachToParent);
        // Passing b.getRoot() to the RelativeLayout parameter compiles only because that binding's
        // root is typed as a RelativeLayout.
        return new LiveUserRippleBinding(b.getRoot(), b.ivUserPics, b.ripple, b.tvLiveUserName);
    }
}
