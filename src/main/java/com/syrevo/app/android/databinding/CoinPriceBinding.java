/*
 * Holds the views of a LinearLayout-rooted price element: a CardView, a RelativeLayout, two image
 * views, a progress bar and a price text view.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CoinPriceBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final CardView cvMain;

    /**
     * Typed RelativeLayout, unlike cvMain, which is a CardView, so code treating the two alike
     * needs care with casts.
     */
    public final RelativeLayout cvMoney;

    public final ImageView icCoin;

    public final ImageView icCoin2;

    public final ProgressBar progressBar;

    public final TextView tvPrice;

    public CoinPriceBinding(LinearLayout rootView, CardView cvMain, RelativeLayout cvMoney,
            ImageView icCoin, ImageView icCoin2, ProgressBar progressBar, TextView tvPrice) {
        this.rootView = rootView;
        this.cvMain = cvMain;
        this.cvMoney = cvMoney;
        this.icCoin = icCoin;
        this.icCoin2 = icCoin2;
        this.progressBar = progressBar;
        this.tvPrice = tvPrice;
    }

    /**
     * Returns the root as a LinearLayout, the same object getRoot hands back as a plain View.
     */
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
