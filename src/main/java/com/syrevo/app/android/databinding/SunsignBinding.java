/*
 * Holds the views of the sun sign screen: a nested toolbar binding, a sun image, a RecyclerView
 * list and three date text views. The constructor stores each in a final field, and getRoot and
 * getRootView return the root ConstraintLayout.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SunsignBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * appbar is a binding object rather than a View, so the toolbar's views are reached through
     * it.
     */
    @NonNull
    public final CommonToolbarBinding appbar;

    @NonNull
    public final AppCompatImageView ivSun;

    /**
     * A RecyclerView shows nothing until it has both an adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView sunsignRv;

    /**
     * tvDate is an AppCompatTextView while tvDay and tvMonth are plain TextViews. All three take
     * text the same way, since AppCompatTextView extends TextView.
     */
    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvMonth;

    public SunsignBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar,
            @NonNull AppCompatImageView ivSun, @NonNull RecyclerView sunsignRv,
            @NonNull AppCompatTextView tvDate, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.ivSun = ivSun;
        this.sunsignRv = sunsignRv;
        this.tvDate = tvDate;
        this.tvDay = tvDay;
        this.tvMonth = tvMonth;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
