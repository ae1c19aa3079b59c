/*
 * Keeps the views of the horoscope result screen in final fields so callers reach them without
 * repeated lookups. The constructor stores the root and nine members, and getRoot and getRootView
 * both return that root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binds the horoscope result screen (activity_horoscope_result): a nested toolbar binding, a
 * ViewPager2, the zodiac header and a three-button RadioGroup. Unlike
 * ActivityHoroscopeResultBinding, its appbar is a CommonToolbarBinding, as setupToolbar takes.
 */
public final class HoroscopeResultBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * appbar is a binding object, not a View, so it cannot be passed where a View is expected.
     */
    @NonNull
    public final CommonToolbarBinding appbar;

    /**
     * A ViewPager2 shows no page until an adapter is set on it.
     */
    @NonNull
    public final ViewPager2 horoscopeVp;

    @NonNull
    public final ImageView imageZodiac;

    /**
     * rbToday, rbTomorrow and rbYesterday are separate RadioButton references. Each one's checked
     * state can be read on its own field, apart from anything tracked through rg.
     */
    @NonNull
    public final RadioButton rbToday;

    @NonNull
    public final RadioButton rbTomorrow;

    @NonNull
    public final RadioButton rbYesterday;

    @NonNull
    public final RadioGroup rg;

    @NonNull
    public final TextView tvZodiacDate;

    @NonNull
    public final TextView tvZodiacName;

    /**
     * Nine members follow the root and are stored in parameter order. Because the three
     * RadioButton parameters sit next to each other, swapping two of them compiles and leaves the
     * day buttons crossed.
     */
    public HoroscopeResultBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar,
            @NonNull ViewPager2 horoscopeVp, @NonNull ImageView imageZodiac,
            @NonNull RadioButton rbToday, @NonNull RadioButton rbTomorrow,
            @NonNull RadioButton rbYesterday, @NonNull RadioGroup rg,
            @NonNull TextView tvZodiacDate, @NonNull TextView tvZodiacName) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.horoscopeVp = horoscopeVp;
        this.imageZodiac = imageZodiac;
        this.rbToday = rbToday;
        this.rbTomorrow = rbTomorrow;
        this.rbYesterday = rbYesterday;
        this.rg = rg;
        this.tvZodiacDate = tvZodiacDate;
        this.tvZodiacName = tvZodiacName;
    }

    /**
     * Returns the root typed as ConstraintLayout, with no cast needed.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same root as getRootView, typed as View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
