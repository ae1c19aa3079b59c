/*
 * Holds the three views of a RelativeLayout-rooted layout: a Lottie animation view, a RecyclerView
 * and a TextView. All are given to the constructor and kept in public final fields, and both
 * accessors return the stored root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class OrdersHistoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LottieAnimationView lavNoOrders;

    @NonNull
    public final RecyclerView rvOrdersHistory;

    @NonNull
    public final TextView tvNoOrders;

    /**
     * Each parameter has a different type, so a misordered call fails to compile rather than
     * binding the wrong view.
     */
    public OrdersHistoryBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView lavNoOrders, @NonNull RecyclerView rvOrdersHistory, @NonNull TextView tvNoOrders) {
        this.rootView = rootView;
        this.lavNoOrders = lavNoOrders;
        this.rvOrdersHistory = rvOrdersHistory;
        this.tvNoOrders = tvNoOrders;
    }

    /**
     * Returns rootView as a RelativeLayout so callers need no cast.
     */
    @NonNull
    public final RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
