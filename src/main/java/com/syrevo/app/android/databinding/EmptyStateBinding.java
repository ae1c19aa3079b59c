/*
 * Groups the views of an empty-state panel, a Lottie animation and a message text, under a
 * constraint layout root, and hands that root out both typed and as a plain View.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class EmptyStateBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView lottie;
    public final TextView tvMessage;

    public EmptyStateBinding(ConstraintLayout rootView, LottieAnimationView lottie, TextView tvMessage) {
        this.rootView = rootView;
        this.lottie = lottie;
        this.tvMessage = tvMessage;
    }

    /**
     * Typed accessor for the same object getRoot returns, for callers that need ConstraintLayout
     * methods without a cast.
     */
    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
