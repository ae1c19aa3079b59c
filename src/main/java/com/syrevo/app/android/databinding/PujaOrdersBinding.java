/*
 * Holds the views of a puja orders screen: a toolbar binding, a swipe-to-refresh container, a
 * list, and an animation and text named for having no orders. The constructor stores the
 * references it is given, getRoot returns the ConstraintLayout root, and no lookups happen here.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class PujaOrdersBinding implements ViewBinding {
    /**
     * Typed as a nested binding rather than a view, so the toolbar's own views are reached through
     * this field's fields.
     */
    public final CommonToolbarBinding appbar;
    public final RecyclerView livePujaOrdersRv;
    public final LottieAnimationView noPujaOrders;
    public final TextView noPujaOrdersTv;
    public final SwipeRefreshLayout pujaOrdersSwipeRefresh;
    private final ConstraintLayout rootView;

    /**
     * Parameters are not in field order: noPujaOrdersTv comes first and rootView second, so
     * callers must follow this signature rather than the field list.
     */
    public PujaOrdersBinding(TextView noPujaOrdersTv, ConstraintLayout rootView, RecyclerView livePujaOrdersRv, SwipeRefreshLayout pujaOrdersSwipeRefresh, LottieAnimationView noPujaOrders, CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.livePujaOrdersRv = livePujaOrdersRv;
        this.noPujaOrders = noPujaOrders;
        this.noPujaOrdersTv = noPujaOrdersTv;
        this.pujaOrdersSwipeRefresh = pujaOrdersSwipeRefresh;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
