/*
 * Holds the views of a post list screen: a toolbar binding, a swipe-to-refresh container around a
 * RecyclerView, and a Lottie animation with text for when the list is empty.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PostListBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommonToolbarBinding appbar;
    public final LottieAnimationView noPost;
    public final TextView noPostTxt;
    public final SwipeRefreshLayout postSwipePull;
    public final RecyclerView rvPostActivity;

    /**
     * The parameter order differs from the field order: the empty-state text comes first and the
     * root second. Callers must follow this signature, because the body assigns fields by name and
     * not by position.
     */
    public PostListBinding(TextView noPostTxt, ConstraintLayout rootView, RecyclerView rvPostActivity, SwipeRefreshLayout postSwipePull, LottieAnimationView noPost, CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.noPost = noPost;
        this.noPostTxt = noPostTxt;
        this.postSwipePull = postSwipePull;
        this.rvPostActivity = rvPostActivity;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
