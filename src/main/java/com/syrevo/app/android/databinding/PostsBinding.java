/*
 * Holds a RelativeLayout root and three typed children, a ProgressBar, a RecyclerView and a
 * ScrollView, each set once by the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

public final class PostsBinding implements androidx.viewbinding.ViewBinding {

    private final RelativeLayout rootView;

    public final ProgressBar pbProgress;

    public final RecyclerView rvPosts;

    public final ScrollView svShimmer;

    /**
     * There is no bind method here, so the caller finds the three views and passes them in this
     * order. Nothing is null-checked.
     */
    public PostsBinding(RelativeLayout rootView, ProgressBar pbProgress, RecyclerView rvPosts,
            ScrollView svShimmer) {
        this.rootView = rootView;
        this.pbProgress = pbProgress;
        this.rvPosts = rvPosts;
        this.svShimmer = svShimmer;
    }

    public final RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
