/*
 * Inflates the fragment_all_orders layout and wraps its RelativeLayout root together with three
 * required children: an animation view, a list and a text view. inflate is the only factory here;
 * it looks the children up in a fixed order and either returns a complete binding or throws, so no
 * field of a returned binding is null.
 */
package com.syrevo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.syrevo.app.android.R;

public final class AllOrdersBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LottieAnimationView lavNoOrders;
    public final RecyclerView rvOrdersHistory;
    public final TextView tvNoOrders;

    public AllOrdersBinding(RelativeLayout rootView, LottieAnimationView lavNoOrders, RecyclerView rvOrdersHistory, TextView tvNoOrders) {
        this.rootView = rootView;
        this.lavNoOrders = lavNoOrders;
        this.rvOrdersHistory = rvOrdersHistory;
        this.tvNoOrders = tvNoOrders;
    }

    public static AllOrdersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false for attachToRoot makes inflate return the inflated layout's own root
        // rather than viewGroup, which the cast to RelativeLayout below relies on; nothing here
        // adds it to viewGroup.
        View inflate = layoutInflater.inflate(R.layout.fragment_all_orders, viewGroup, false);
        // i always holds the id currently being looked up, so the exception names the first
        // missing child; if the animation view exists but the list does not, i is
        // rv_orders_history when the throw runs.
        int i = R.id.lav_no_orders;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(inflate, R.id.lav_no_orders);
        if (lottieAnimationView != null) {
            i = R.id.rv_orders_history;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_orders_history);
            if (recyclerView != null) {
                i = R.id.tv_no_orders;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_no_orders);
                if (textView != null) {
                    return new AllOrdersBinding((RelativeLayout) inflate, lottieAnimationView, recyclerView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
