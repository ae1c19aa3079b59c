/*
 * Holds the views of a screen with a ConstraintLayout root that pairs two sides, each with a
 * circular image, a background view, a sign text and a selection image, plus a nested toolbar
 * binding, a list, a scroll view and a clickable-looking text view. Nothing here inflates or looks
 * views up, so the constructor is the only way in and its arguments are matched purely by
 * position.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompatibilityBinding implements ViewBinding {
    public final CommonToolbarBinding appbar;
    public final RecyclerView compatibilityRv;
    public final ScrollView df;
    public final CircleImageView female;
    public final View femaleBg;
    public final TextView femaleSign;
    public final CircleImageView male;
    public final View maleBg;
    public final TextView maleSign;
    private final ConstraintLayout rootView;
    public final ConstraintLayout selectFemale;
    public final ImageView selectHeart;
    public final ConstraintLayout selectMale;
    public final ConstraintLayout selectPerson;
    public final ImageView selectedFemale;
    public final ImageView selectedMale;
    public final TextView zodiacBtn;

    /**
     * Several parameters share a type, three ConstraintLayouts, three ImageViews and three
     * TextViews among them, so swapping two of them still compiles but binds the wrong view;
     * callers must keep their argument order in step with this parameter list.
     */
    public CompatibilityBinding(ConstraintLayout rootView, CommonToolbarBinding appbar, RecyclerView compatibilityRv, ScrollView df, CircleImageView female, View femaleBg, TextView femaleSign, CircleImageView male, View maleBg, TextView maleSign, ConstraintLayout selectFemale, ImageView selectHeart, ConstraintLayout selectMale, ConstraintLayout selectPerson, ImageView selectedFemale, ImageView selectedMale, TextView zodiacBtn) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.compatibilityRv = compatibilityRv;
        this.df = df;
        this.female = female;
        this.femaleBg = femaleBg;
        this.femaleSign = femaleSign;
        this.male = male;
        this.maleBg = maleBg;
        this.maleSign = maleSign;
        this.selectFemale = selectFemale;
        this.selectHeart = selectHeart;
        this.selectMale = selectMale;
        this.selectPerson = selectPerson;
        this.selectedFemale = selectedFemale;
        this.selectedMale = selectedMale;
        this.zodiacBtn = zodiacBtn;
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
