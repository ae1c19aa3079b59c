/*
 * Holds the views of the live-sessions screen: a toolbar binding, current and upcoming sections
 * that each have a title and a RecyclerView, a swipe-to-refresh container, and a Lottie and text
 * pair for when there are no lives. The static inflate builds it from the all-lives activity
 * binding by copying that binding's view references rather than looking them up again, so both
 * bindings point at one view tree.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LiveBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CommonToolbarBinding appbar;
    public final ConstraintLayout clCurrentLive;
    public final ConstraintLayout clUpcomingLive;
    public final SwipeRefreshLayout liveSwipeMain;
    public final LottieAnimationView noLives;
    public final TextView noLivesTv;
    public final RecyclerView rvCurrentLive;
    public final RecyclerView rvUpcomingLive;
    public final TextView tvCurrentTitle;
    public final TextView tvUpcomingTitle;

    /**
     * Views are taken by position, and several share a type, so a swapped pair still compiles; for
     * example, exchanging rvCurrentLive and rvUpcomingLive fills the wrong list.
     */
    public LiveBinding(ConstraintLayout rootView, CommonToolbarBinding appbar, ConstraintLayout clCurrentLive, ConstraintLayout clUpcomingLive, SwipeRefreshLayout liveSwipeMain, LottieAnimationView noLives, TextView noLivesTv, RecyclerView rvCurrentLive, RecyclerView rvUpcomingLive, TextView tvCurrentTitle, TextView tvUpcomingTitle) {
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

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** The all-lives screen: activity_all_lives, looked up by its generated binding. */
    public static LiveBinding inflate(android.view.LayoutInflater inflater) {
        // The layout is inflated once here, and every field of the result refers to views inside
        // this tree, so showing b.getRoot() and using the returned LiveBinding act on the same
        // views.
        ActivityAllLivesBinding b = ActivityAllLivesBinding.inflate(inflater);
        // The toolbar is bound again from the appbar's root view, which gives a second
        // CommonToolbarBinding over the same included views.
        return new LiveBinding(b.getRoot(), CommonToolbarBinding.bind(b.appbar.getRoot()), b.clCurrentLive, b.clUpcomingLive,
                b.liveSwipeMain, b.noLives, b.noLivesTv, b.rvCurrentLive, b.rvUpcomingLive, b.tvCurrentTitle, b.tvUpcomingTitle);
    }
}
