/*
 * Gives the lives screen typed access to its toolbar, the current and upcoming sections with their
 * titles and lists, the pull-to-refresh container and the empty-state animation and text. inflate
 * builds the layout and passes the root to bind. bind looks up ten children in a fixed order,
 * wrapping the toolbar in its own binding, and raises a NullPointerException that names the first
 * ID it cannot find. Only a fully resolved set of views reaches the private constructor.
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

public final class ActivityAllLivesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutToolbarBinding appbar;

    /**
     * Holds the current section; its title and list are bound as separate fields, tvCurrentTitle
     * and rvCurrentLive, not reached through this layout.
     */
    @NonNull
    public final ConstraintLayout clCurrentLive;

    @NonNull
    public final ConstraintLayout clUpcomingLive;

    /**
     * Looked up by ID like the other children; bind does not check which views this container
     * wraps.
     */
    @NonNull
    public final SwipeRefreshLayout liveSwipeMain;

    @NonNull
    public final LottieAnimationView noLives;

    @NonNull
    public final TextView noLivesTv;

    @NonNull
    public final RecyclerView rvCurrentLive;

    @NonNull
    public final RecyclerView rvUpcomingLive;

    @NonNull
    public final TextView tvCurrentTitle;

    @NonNull
    public final TextView tvUpcomingTitle;

    /**
     * rvCurrentLive and rvUpcomingLive share a type, as do the two section layouts and the two
     * titles, so swapping their argument order would still compile and give each section the
     * other's views.
     */
    private ActivityAllLivesBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolbarBinding appbar, @NonNull ConstraintLayout clCurrentLive,
            @NonNull ConstraintLayout clUpcomingLive, @NonNull SwipeRefreshLayout liveSwipeMain,
            @NonNull LottieAnimationView noLives, @NonNull TextView noLivesTv,
            @NonNull RecyclerView rvCurrentLive, @NonNull RecyclerView rvUpcomingLive,
            @NonNull TextView tvCurrentTitle, @NonNull TextView tvUpcomingTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.clCurrentLive = clCurrentLive;
        this.clUpcomingLive = clUpcomingLive;
        this.liveSwipeMain = liveSwipeMain;
        this.noLives = noLives;
        this.noLivesTv = noLivesTv;
        this.rvCurrentLive = rvCurrentLive;
        this.rvUpcomingLive = rvUpcomingLive;
        this.tvCurrentTitle = tvCurrentTitle;
        this.tvUpcomingTitle = tvUpcomingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllLivesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAllLivesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for its layout parameters; addView does the attaching when
        // requested.
        View root = inflater.inflate(R.layout.activity_all_lives, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllLivesBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order written and stop at the first null. For example, if appbar,
        // cl_current_live and cl_upcoming_live are found but live_swipe_main is not, id is
        // R.id.live_swipe_main at the break.
        missingId: {
            id = R.id.appbar;
            View appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }
            // Wrapping the included toolbar in its own binding happens before the later lookups,
            // so it runs even if a later ID turns out missing.
            LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

            id = R.id.cl_current_live;
            // The generic lookup checks the type at this assignment, so a view of another class
            // under cl_current_live throws ClassCastException here instead of failing with the
            // missing-ID message.
            ConstraintLayout clCurrentLive = ViewBindings.findChildViewById(rootView, id);
            if (clCurrentLive == null) {
                break missingId;
            }

            id = R.id.cl_upcoming_live;
            ConstraintLayout clUpcomingLive = ViewBindings.findChildViewById(rootView, id);
            if (clUpcomingLive == null) {
                break missingId;
            }

            id = R.id.live_swipe_main;
            SwipeRefreshLayout liveSwipeMain = ViewBindings.findChildViewById(rootView, id);
            if (liveSwipeMain == null) {
                break missingId;
            }

            id = R.id.no_lives;
            LottieAnimationView noLives = ViewBindings.findChildViewById(rootView, id);
            if (noLives == null) {
                break missingId;
            }

            id = R.id.no_lives_tv;
            TextView noLivesTv = ViewBindings.findChildViewById(rootView, id);
            if (noLivesTv == null) {
                break missingId;
            }

            id = R.id.rv_current_live;
            RecyclerView rvCurrentLive = ViewBindings.findChildViewById(rootView, id);
            if (rvCurrentLive == null) {
                break missingId;
            }

            id = R.id.rv_upcoming_live;
            RecyclerView rvUpcomingLive = ViewBindings.findChildViewById(rootView, id);
            if (rvUpcomingLive == null) {
                break missingId;
            }

            id = R.id.tv_current_title;
            TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTitle == null) {
                break missingId;
            }

            id = R.id.tv_upcoming_title;
            TextView tvUpcomingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvUpcomingTitle == null) {
                break missingId;
            }

            // The root itself is checked only by this cast, so a layout whose root is not a
            // ConstraintLayout fails here after all ten lookups succeed.
            return new ActivityAllLivesBinding((ConstraintLayout) rootView, binding_appbar,
                    clCurrentLive, clUpcomingLive, liveSwipeMain, noLives, noLivesTv,
                    rvCurrentLive, rvUpcomingLive, tvCurrentTitle, tvUpcomingTitle);
        }
        // id still holds the ID whose lookup broke out; its resource name makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
