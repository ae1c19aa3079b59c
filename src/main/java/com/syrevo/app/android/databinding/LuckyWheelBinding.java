/*
 * Holds the views of a spin-wheel screen: a LuckyWheelView, a play text view and a banner title
 * under a ConstraintLayout root. It is built only via its constructor, and getRootView and getRoot
 * return the same root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syrevo.app.android.spinWheel.LuckyWheelView;

public final class LuckyWheelBinding implements ViewBinding {
    public final LuckyWheelView luckyWheel;
    public final TextView play;
    private final ConstraintLayout rootView;
    public final TextView tvTitleBanner;

    public LuckyWheelBinding(ConstraintLayout rootView, LuckyWheelView luckyWheel, TextView play, TextView tvTitleBanner) {
        this.rootView = rootView;
        this.luckyWheel = luckyWheel;
        this.play = play;
        this.tvTitleBanner = tvTitleBanner;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
