/*
 * Gives the review list screen typed access to its toolbar, pull-to-refresh container, review list
 * and a text view. inflate builds the layout and calls bind, which checks the four children in
 * order. The first one not found raises a NullPointerException carrying its resource name, so an
 * instance exists only when all four are present.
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

import com.syrevo.app.android.R;

public final class ActivityAllReviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutToolbarBinding appbar;

    @NonNull
    public final RecyclerView reviewRvActivity;

    @NonNull
    public final SwipeRefreshLayout reviewSwipePull;

    @NonNull
    public final TextView reviewTv;

    /**
     * Private, so bind is the only caller, and each argument has already been checked for null
     * there.
     */
    private ActivityAllReviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolbarBinding appbar, @NonNull RecyclerView reviewRvActivity,
            @NonNull SwipeRefreshLayout reviewSwipePull, @NonNull TextView reviewTv) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.reviewRvActivity = reviewRvActivity;
        this.reviewSwipePull = reviewSwipePull;
        this.reviewTv = reviewTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with parent only for layout parameters; the view is attached by addView only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_all_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllReviewBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves the missing ID in place. For example,
        // with appbar and review_rv_activity found but review_swipe_pull absent, the message names
        // review_swipe_pull.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

            id = R.id.review_rv_activity;
            RecyclerView reviewRvActivity = ViewBindings.findChildViewById(rootView, id);
            if (reviewRvActivity == null) {
                break missingId;
            }

            id = R.id.review_swipe_pull;
            SwipeRefreshLayout reviewSwipePull = ViewBindings.findChildViewById(rootView, id);
            if (reviewSwipePull == null) {
                break missingId;
            }

            id = R.id.review_tv;
            TextView reviewTv = ViewBindings.findChildViewById(rootView, id);
            if (reviewTv == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new ActivityAllReviewBinding((ConstraintLayout) rootView, binding_appbar,
                    reviewRvActivity, reviewSwipePull, reviewTv);
        }
        // Reached only through a break, so id is always the ID that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
