/*
 * Holds the views of a layout made of paired title and text TextViews, a Lottie animation view, a
 * TextView named noDatTxt and a ConstraintLayout horoscopeFragCl inside the root. All are given to
 * the constructor and kept in public final fields, and both accessors return the stored root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class HoroscopeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emotionText;

    @NonNull
    public final TextView emotionTitle;

    @NonNull
    public final TextView healthText;

    @NonNull
    public final TextView healthTitle;

    @NonNull
    public final ConstraintLayout horoscopeFragCl;

    @NonNull
    public final TextView luckText;

    @NonNull
    public final TextView luckTitle;

    /**
     * A LottieAnimationView from the Lottie library, which plays vector animations; nothing here
     * starts or stops it.
     */
    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    @NonNull
    public final TextView personalLifeText;

    @NonNull
    public final TextView personalLifeTitle;

    @NonNull
    public final TextView professionText;

    @NonNull
    public final TextView professionTitle;

    @NonNull
    public final TextView travelText;

    @NonNull
    public final TextView travelTitle;

    /**
     * Parameter order differs from field order: the thirteen TextViews come first, then rootView,
     * horoscopeFragCl and noDat. rootView and horoscopeFragCl are both ConstraintLayout, so
     * passing them swapped compiles yet makes getRoot return the inner layout.
     */
    public HoroscopeBinding(@NonNull TextView emotionText, @NonNull TextView emotionTitle, @NonNull TextView healthText, @NonNull TextView healthTitle, @NonNull TextView luckText, @NonNull TextView luckTitle, @NonNull TextView noDatTxt, @NonNull TextView personalLifeText, @NonNull TextView personalLifeTitle, @NonNull TextView professionText, @NonNull TextView professionTitle, @NonNull TextView travelText, @NonNull TextView travelTitle, @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout horoscopeFragCl, @NonNull LottieAnimationView noDat) {
        // Assignments run in field order rather than parameter order; each field is set once, so
        // the order here has no effect.
        this.rootView = rootView;
        this.emotionText = emotionText;
        this.emotionTitle = emotionTitle;
        this.healthText = healthText;
        this.healthTitle = healthTitle;
        this.horoscopeFragCl = horoscopeFragCl;
        this.luckText = luckText;
        this.luckTitle = luckTitle;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.personalLifeText = personalLifeText;
        this.personalLifeTitle = personalLifeTitle;
        this.professionText = professionText;
        this.professionTitle = professionTitle;
        this.travelText = travelText;
        this.travelTitle = travelTitle;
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
