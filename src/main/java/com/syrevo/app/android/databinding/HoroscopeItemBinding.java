/*
 * Holds a list item's views under a ConstraintLayout root: an inner ConstraintLayout, an AppCompat
 * image view and two AppCompat text views. The class is created only through its constructor.
 */
package com.syrevo.app.android.databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HoroscopeItemBinding implements ViewBinding {
    public final ConstraintLayout clItem;
    public final AppCompatImageView imgHoroscope;
    public final AppCompatTextView tvDate;
    public final AppCompatTextView tvHoroscope;
    private final ConstraintLayout rootView;

    /**
     * rootView and clItem share a type, as do tvDate and tvHoroscope. Swapping either pair
     * compiles, and swapping the first two would make getRoot return the inner layout.
     */
    public HoroscopeItemBinding(ConstraintLayout rootView, ConstraintLayout clItem, AppCompatImageView imgHoroscope, AppCompatTextView tvDate, AppCompatTextView tvHoroscope) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.imgHoroscope = imgHoroscope;
        this.tvDate = tvDate;
        this.tvHoroscope = tvHoroscope;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

}
