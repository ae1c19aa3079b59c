/*
 * Holds the views of a kundli entry form: a toolbar binding, a name field, an image, two
 * RadioGroups with four RadioButtons, a submit text view and three text views for birth time,
 * birth date and location. The constructor stores each argument in a final field, and getRoot and
 * getRootView return the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class KundliFormBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a nested CommonToolbarBinding, not a View, so the toolbar's own views are reached
     * through it.
     */
    @NonNull
    public final CommonToolbarBinding appbar;

    /**
     * Because etName is an AppCompatEditText, getText returns an Editable that must be turned into
     * a String before it is stored or compared.
     */
    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatImageView imgKundli;

    /**
     * radio and rg are two separate RadioGroups held next to four RadioButtons, and the binding
     * does not record which button sits in which group.
     */
    @NonNull
    public final RadioGroup radio;

    @NonNull
    public final RadioButton rbCheckAnother;

    @NonNull
    public final RadioButton rbCheckYourself;

    @NonNull
    public final RadioButton rbtnFemale;

    @NonNull
    public final RadioButton rbtnMale;

    @NonNull
    public final RadioGroup rg;

    /**
     * submita is a text view rather than a Button, so click handling is attached with
     * setOnClickListener.
     */
    @NonNull
    public final AppCompatTextView submita;

    /**
     * tvBirthTime, tvBirthdate and tvLocation are TextViews, not edit fields, so their text is set
     * by code rather than typed in.
     */
    @NonNull
    public final TextView tvBirthTime;

    @NonNull
    public final TextView tvBirthdate;

    @NonNull
    public final TextView tvLocation;

    /**
     * All fourteen arguments are stored in parameter order. The RadioButton and TextView runs
     * share types, so swapped arguments compile and bind the wrong views.
     */
    public KundliFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarBinding appbar, @NonNull AppCompatEditText etName,
            @NonNull AppCompatImageView imgKundli, @NonNull RadioGroup radio,
            @NonNull RadioButton rbCheckAnother, @NonNull RadioButton rbCheckYourself,
            @NonNull RadioButton rbtnFemale, @NonNull RadioButton rbtnMale,
            @NonNull RadioGroup rg, @NonNull AppCompatTextView submita,
            @NonNull TextView tvBirthTime, @NonNull TextView tvBirthdate,
            @NonNull TextView tvLocation) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.etName = etName;
        this.imgKundli = imgKundli;
        this.radio = radio;
        this.rbCheckAnother = rbCheckAnother;
        this.rbCheckYourself = rbCheckYourself;
        this.rbtnFemale = rbtnFemale;
        this.rbtnMale = rbtnMale;
        this.rg = rg;
        this.submita = submita;
        this.tvBirthTime = tvBirthTime;
        this.tvBirthdate = tvBirthdate;
        this.tvLocation = tvLocation;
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
