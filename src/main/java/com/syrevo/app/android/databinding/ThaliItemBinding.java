/*
 * Holds a LinearLayout root and six typed views, among them a CardView, a ProgressBar and two
 * TextViews, set once and exposed by getRoot and getRootView.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

public final class ThaliItemBinding implements androidx.viewbinding.ViewBinding {

    private final LinearLayout rootView;

    public final CardView cvMain;

    public final ImageView ivGods;

    /**
     * Declared as a LottieAnimationView, unlike ivGods, which is an ImageView.
     */
    public final LottieAnimationView ivThaliOne;

    public final ProgressBar progressBar;

    public final TextView tvPrice;

    public final TextView tvTitle;

    /**
     * There is no bind method here, so the caller looks up all six views. tvPrice and tvTitle
     * share a type, so passing them swapped still compiles.
     */
    public ThaliItemBinding(LinearLayout rootView, CardView cvMain, ImageView ivGods,
            LottieAnimationView ivThaliOne, ProgressBar progressBar, TextView tvPrice,
            TextView tvTitle) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.ivGods = ivGods;
        this.ivThaliOne = ivThaliOne;
        this.progressBar = progressBar;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    public final LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
