/*
 * Holds the views of a screen with a ConstraintLayout root: a nested toolbar binding, a list
 * inside a refresh layout, an empty-state animation and two text views. It has no factory of its
 * own, so whoever builds it must pass every view through the constructor in parameter order.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class CashbackBinding implements ViewBinding {
    public final CommonToolbarBinding appbar;
    public final LottieAnimationView lavNoCashback;
    private final ConstraintLayout rootView;
    public final RecyclerView rvCashback;
    public final SwipeRefreshLayout swipeCashback;
    public final TextView tvNoCashback;
    public final TextView tvSubscriptionStatus;

    public CashbackBinding(ConstraintLayout rootView, CommonToolbarBinding appbar, LottieAnimationView lavNoCashback, RecyclerView rvCashback, SwipeRefreshLayout swipeCashback, TextView tvNoCashback, TextView tvSubscriptionStatus) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.lavNoCashback = lavNoCashback;
        this.rvCashback = rvCashback;
        this.swipeCashback = swipeCashback;
        this.tvNoCashback = tvNoCashback;
        this.tvSubscriptionStatus = tvSubscriptionStatus;
    }

    /**
     * Returns the root with its ConstraintLayout type; getRoot returns the same object typed as
     * View.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
