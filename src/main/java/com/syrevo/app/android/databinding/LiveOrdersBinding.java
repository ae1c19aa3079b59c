/*
 * Holds a screen's views under a ConstraintLayout root: a toolbar binding, a SwipeRefreshLayout, a
 * RecyclerView, a Lottie animation and a TextView. The class is built only through its
 * constructor.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LiveOrdersBinding implements ViewBinding {
    public final CommonToolbarBinding appbar;
    public final SwipeRefreshLayout liveOrdersSwipeRefresh;
    public final RecyclerView liveSessionsRv;
    public final LottieAnimationView noLiveOrders;
    public final TextView noLiveOrdersTv;
    private final ConstraintLayout rootView;

    /**
     * The parameter order differs from the field order: the TextView comes first, the root second
     * and the toolbar binding last. When creating an instance, follow this signature rather than
     * the field list.
     */
    public LiveOrdersBinding(TextView noLiveOrdersTv, ConstraintLayout rootView, RecyclerView liveSessionsRv, SwipeRefreshLayout liveOrdersSwipeRefresh, LottieAnimationView noLiveOrders, CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.liveOrdersSwipeRefresh = liveOrdersSwipeRefresh;
        this.liveSessionsRv = liveSessionsRv;
        this.noLiveOrders = noLiveOrders;
        this.noLiveOrdersTv = noLiveOrdersTv;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
