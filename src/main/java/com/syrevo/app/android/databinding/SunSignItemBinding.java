/*
 * Holds the views of one sun sign list item: an inner ConstraintLayout, an image and two text
 * views for date and horoscope. The constructor stores them in final fields, and getRoot and
 * getRootView return the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SunSignItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clItem is a ConstraintLayout apart from the private root. It gives callers a public handle
     * on an inner container, while the root stays reachable only through getRoot or getRootView.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final AppCompatImageView imgHoroscope;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvHoroscope;

    /**
     * Arguments are stored in order. tvDate and tvHoroscope share a type, so swapping them
     * compiles and shows the date where the horoscope text belongs.
     */
    public SunSignItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView imgHoroscope,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHoroscope) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.imgHoroscope = imgHoroscope;
        this.tvDate = tvDate;
        this.tvHoroscope = tvHoroscope;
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
