/*
 * Gives the post list screen typed access to its toolbar, pull-to-refresh container, post list and
 * empty-state animation and text. inflate builds the layout and hands the root to bind. bind
 * resolves the children in order and raises a NullPointerException naming the first one that is
 * absent, so any returned instance has every field set.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.syrevo.app.android.R;

public final class ActivityAllPostBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutToolbarBinding appbar;

    /**
     * Paired with noPostTxt as the empty-state views; both are required, so a layout without
     * either fails to bind.
     */
    @NonNull
    public final LottieAnimationView noPost;

    @NonNull
    public final TextView noPostTxt;

    @NonNull
    public final SwipeRefreshLayout postSwipePull;

    @NonNull
    public final RecyclerView rvPostActivity;

    private ActivityAllPostBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolbarBinding appbar, @NonNull LottieAnimationView noPost,
            @NonNull TextView noPostTxt, @NonNull SwipeRefreshLayout postSwipePull,
            @NonNull RecyclerView rvPostActivity) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.noPost = noPost;
        this.noPostTxt = noPostTxt;
        this.postSwipePull = postSwipePull;
        this.rvPostActivity = rvPostActivity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching is done separately through
        // addView.
        View root = inflater.inflate(R.layout.activity_all_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllPostBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still set to that ID. For example, if appbar, no_post
        // and no_post_txt are found but post_swipe_pull is not, the message names post_swipe_pull.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

            id = R.id.no_post;
            LottieAnimationView noPost = ViewBindings.findChildViewById(rootView, id);
            if (noPost == null) {
                break missingId;
            }

            id = R.id.no_post_txt;
            TextView noPostTxt = ViewBindings.findChildViewById(rootView, id);
            if (noPostTxt == null) {
                break missingId;
            }

            id = R.id.post_swipe_pull;
            SwipeRefreshLayout postSwipePull = ViewBindings.findChildViewById(rootView, id);
            if (postSwipePull == null) {
                break missingId;
            }

            // The R.id field name follows the layout's ID spelling exactly, mixed casing included,
            // so renaming the ID in the layout means renaming it here too.
            id = R.id.rvPost_activity;
            RecyclerView rvPostActivity = ViewBindings.findChildViewById(rootView, id);
            if (rvPostActivity == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; any other root type throws
            // ClassCastException at this cast.
            return new ActivityAllPostBinding((ConstraintLayout) rootView, binding_appbar, noPost,
                    noPostTxt, postSwipePull, rvPostActivity);
        }
        // Turns the failing numeric ID into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
