/*
 * Holds typed references to a RecyclerView, a SwipeRefreshLayout, a LottieAnimationView and a
 * TextView under a ConstraintLayout root. It also holds a nested toolbar binding, whose own views
 * are reached through appbar.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_live_call_orders, with the older CommonToolbarBinding for its appbar.
 */
public final class LiveCallOrdersBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootView;

    public final CommonToolbarBinding appbar;

    public final RecyclerView liveCallOrdersRv;

    public final SwipeRefreshLayout liveOrdersSwipeRefresh;

    public final LottieAnimationView noLiveOrders;

    public final TextView noLiveOrdersTv;

    /**
     * The parameter order differs from the field order: noLiveOrdersTv comes first, before
     * rootView, and appbar comes last. Callers must follow this list rather than the fields.
     * Nothing is checked for null.
     */
    public LiveCallOrdersBinding(TextView noLiveOrdersTv, ConstraintLayout rootView,
            RecyclerView liveCallOrdersRv, SwipeRefreshLayout liveOrdersSwipeRefresh,
            LottieAnimationView noLiveOrders, CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.liveCallOrdersRv = liveCallOrdersRv;
        this.liveOrdersSwipeRefresh = liveOrdersSwipeRefresh;
        this.noLiveOrders = noLiveOrders;
        this.noLiveOrdersTv = noLiveOrdersTv;
    }

    public final ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
