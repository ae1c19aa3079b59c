/*
 * Holds the views of a ConstraintLayout-rooted layout: a SwipeRefreshLayout, a RecyclerView, a
 * Lottie animation view, a TextView and appbar of type CommonToolbarBinding. The constructor
 * stores each in a public final field, and both accessors return the stored root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ProfileGiftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonToolbarBinding appbar;

    @NonNull
    public final LottieAnimationView noProfileGiftOrders;

    @NonNull
    public final TextView noProfileGiftTv;

    @NonNull
    public final RecyclerView profileGiftOrdersRv;

    @NonNull
    public final SwipeRefreshLayout profileGiftSwipeRefresh;

    /**
     * Parameters come in an order unlike the fields, with rootView second and appbar last; the
     * five view parameters all differ in type, so misordering them fails to compile.
     */
    public ProfileGiftBinding(@NonNull TextView noProfileGiftTv, @NonNull ConstraintLayout rootView, @NonNull RecyclerView profileGiftOrdersRv, @NonNull SwipeRefreshLayout profileGiftSwipeRefresh, @NonNull LottieAnimationView noProfileGiftOrders, @NonNull CommonToolbarBinding appbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.noProfileGiftOrders = noProfileGiftOrders;
        this.noProfileGiftTv = noProfileGiftTv;
        this.profileGiftOrdersRv = profileGiftOrdersRv;
        this.profileGiftSwipeRefresh = profileGiftSwipeRefresh;
    }

    /**
     * Returns rootView as a ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    /**
     * Same object as getRootLayout, widened to View for the ViewBinding interface.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
