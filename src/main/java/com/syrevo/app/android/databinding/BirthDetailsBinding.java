/*
 * Holds direct references to the views of a birth details layout so callers can read and set them
 * without repeated lookups. The constructor takes the root ConstraintLayout plus thirty child
 * views and stores each one in a final field. getRoot and getRootView both hand back that same
 * root. Most fields come in a set without a prefix and a parallel set prefixed textFemale, each
 * covering birthDate, birthPlace, birthTime, janamRashi and rashiLord.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class BirthDetailsBinding implements ViewBinding {

    /**
     * Kept private, so the root is reached only through getRoot or getRootView. It is the same
     * object passed as the constructor's first argument.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * birthCon and maleDetails are ConstraintLayout containers, not text or image views, so they
     * take layout and visibility calls rather than setText.
     */
    @NonNull
    public final ConstraintLayout birthCon;

    @NonNull
    public final TextView boyDetails;

    @NonNull
    public final ImageView femaleImage;

    @NonNull
    public final TextView girlDetails;

    @NonNull
    public final ConstraintLayout maleDetails;

    @NonNull
    public final ImageView maleImage;

    /**
     * A LottieAnimationView rather than a plain ImageView, so it is driven through Lottie's
     * animation calls such as playAnimation.
     */
    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    /**
     * From here the fields come in pairs of a stem and the same stem plus Data, such as
     * textBirthDate and textBirthDateData. They are separate TextViews, so setting text on one
     * leaves the other unchanged.
     */
    @NonNull
    public final TextView textBirthDate;

    @NonNull
    public final TextView textBirthDateData;

    @NonNull
    public final TextView textBirthPlace;

    @NonNull
    public final TextView textBirthPlaceData;

    @NonNull
    public final TextView textBirthTime;

    @NonNull
    public final TextView textBirthTimeData;

    @NonNull
    public final TextView textFemale;

    /**
     * The female set writes its stems with a lower-case second word, as in textFemalebirthDate
     * against textBirthDate, so the two sets cannot be matched by swapping a prefix alone.
     */
    @NonNull
    public final TextView textFemalebirthDate;

    @NonNull
    public final TextView textFemalebirthDateData;

    @NonNull
    public final TextView textFemalebirthPlace;

    @NonNull
    public final TextView textFemalebirthPlaceData;

    @NonNull
    public final TextView textFemalebirthTime;

    @NonNull
    public final TextView textFemalebirthTimeData;

    @NonNull
    public final TextView textFemalejanamRashi;

    @NonNull
    public final TextView textFemalejanamRashiData;

    @NonNull
    public final TextView textFemalerashiLord;

    @NonNull
    public final TextView textFemalerashiLordData;

    @NonNull
    public final TextView textJanamRashi;

    @NonNull
    public final TextView textJanamRashiData;

    @NonNull
    public final TextView textMale;

    @NonNull
    public final TextView textRashiLord;

    @NonNull
    public final TextView textRashiLordData;

    public BirthDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout birthCon, @NonNull TextView boyDetails,
            @NonNull ImageView femaleImage, @NonNull TextView girlDetails,
            @NonNull ConstraintLayout maleDetails, @NonNull ImageView maleImage,
            @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
            @NonNull TextView textBirthDate, @NonNull TextView textBirthDateData,
            @NonNull TextView textBirthPlace, @NonNull TextView textBirthPlaceData,
            @NonNull TextView textBirthTime, @NonNull TextView textBirthTimeData,
            @NonNull TextView textFemale, @NonNull TextView textFemalebirthDate,
            @NonNull TextView textFemalebirthDateData, @NonNull TextView textFemalebirthPlace,
            @NonNull TextView textFemalebirthPlaceData, @NonNull TextView textFemalebirthTime,
            @NonNull TextView textFemalebirthTimeData, @NonNull TextView textFemalejanamRashi,
            @NonNull TextView textFemalejanamRashiData, @NonNull TextView textFemalerashiLord,
            @NonNull TextView textFemalerashiLordData, @NonNull TextView textJanamRashi,
            @NonNull TextView textJanamRashiData, @NonNull TextView textMale,
            @NonNull TextView textRashiLord, @NonNull TextView textRashiLordData) {
        this.rootView = rootView;
        this.birthCon = birthCon;
        this.boyDetails = boyDetails;
        this.femaleImage = femaleImage;
        this.girlDetails = girlDetails;
        this.maleDetails = maleDetails;
        this.maleImage = maleImage;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.textBirthDate = textBirthDate;
        this.textBirthDateData = textBirthDateData;
        this.textBirthPlace = textBirthPlace;
        this.textBirthPlaceData = textBirthPlaceData;
        this.textBirthTime = textBirthTime;
        this.textBirthTimeData = textBirthTimeData;
        this.textFemale = textFemale;
        this.textFemalebirthDate = textFemalebirthDate;
        this.textFemalebirthDateData = textFemalebirthDateData;
        this.textFemalebirthPlace = textFemalebirthPlace;
        this.textFemalebirthPlaceData = textFemalebirthPlaceData;
        this.textFemalebirthTime = textFemalebirthTime;
        this.textFemalebirthTimeData = textFemalebirthTimeData;
        this.textFemalejanamRashi = textFemalejanamRashi;
        this.textFemalejanamRashiData = textFemalejanamRashiData;
        this.textFemalerashiLord = textFemalerashiLord;
        this.textFemalerashiLordData = textFemalerashiLordData;
        this.textJanamRashi = textJanamRashi;
        this.textJanamRashiData = textJanamRashiData;
        this.textMale = textMale;
        this.textRashiLord = textRashiLord;
        this.textRashiLordData = textRashiLordData;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers can use layout-specific methods
     * without casting the View that getRoot returns.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Fulfils ViewBinding by returning the same object as getRootView, typed only as View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
