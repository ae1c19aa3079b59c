/*
 * Bundles a screen's views under a ConstraintLayout root: a nested CommonToolbarBinding, a
 * RecyclerView, a SwipeRefreshLayout, an inner ConstraintLayout, a Lottie animation and a
 * TextView. Only the constructor creates it, and callers read the views as fields.
 */
package com.syrevo.app.android.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LiveDarshanOrdersBinding implements ViewBinding {
    /**
     * The toolbar is held as its own binding, so its views are reached through appbar rather than
     * directly on this class.
     */
    public final CommonToolbarBinding appbar;
    public final RecyclerView liveDarshanOrdersRv;
    public final SwipeRefreshLayout liveDarshanSwipeRefresh;
    public final ConstraintLayout main;
    public final LottieAnimationView noLiveDarshanOrders;
    public final TextView noLiveDarshanTv;
    private final ConstraintLayout rootView;

    /**
     * rootView and main are both ConstraintLayouts, so the compiler cannot catch them being
     * swapped; getRoot returns whichever one is passed first.
     */
    public LiveDarshanOrdersBinding(ConstraintLayout rootView, CommonToolbarBinding appbar, RecyclerView liveDarshanOrdersRv, SwipeRefreshLayout liveDarshanSwipeRefresh, ConstraintLayout main, LottieAnimationView noLiveDarshanOrders, TextView noLiveDarshanTv) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.liveDarshanOrdersRv = liveDarshanOrdersRv;
        this.liveDarshanSwipeRefresh = liveDarshanSwipeRefresh;
        this.main = main;
        this.noLiveDarshanOrders = noLiveDarshanOrders;
        this.noLiveDarshanTv = noLiveDarshanTv;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
