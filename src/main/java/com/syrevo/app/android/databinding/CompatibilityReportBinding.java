/*
 * Holds the views of one screen's layout, handed in through the constructor and kept in public
 * final fields so callers reach each one directly. Alongside plain views it carries appbar, an
 * object of type CommonToolbarBinding that this class stores but does not build. The
 * ConstraintLayout stored as rootView is what both accessors return.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CompatibilityReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stored as a whole CommonToolbarBinding object passed in by the caller; what can be reached
     * through it depends on that type, not on this class.
     */
    @NonNull
    public final CommonToolbarBinding appbar;

    @NonNull
    public final TextView checkAnotherButton;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final TextView compatPercentData;

    @NonNull
    public final TextView compatReportData;

    @NonNull
    public final TextView compatibilityReportTv;

    @NonNull
    public final NestedScrollView df;

    @NonNull
    public final View femaleBg;

    /**
     * CircleImageView comes from the de.hdodenhof circleimageview library, an ImageView subclass
     * that draws its image clipped to a circle.
     */
    @NonNull
    public final CircleImageView femaleSi;

    @NonNull
    public final TextView femaleSignn;

    @NonNull
    public final View maleBg;

    @NonNull
    public final CircleImageView maleSi;

    @NonNull
    public final TextView maleSignn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout selectFemale;

    @NonNull
    public final ImageView selectHeart;

    @NonNull
    public final ConstraintLayout selectMale;

    @NonNull
    public final ImageView shareTv;

    @NonNull
    public final View view;

    /**
     * Besides rootView there are five more ConstraintLayout, six TextView and three plain View
     * parameters, so order matters: femaleBg, maleBg and view are all View and can be swapped
     * without any compile error.
     */
    public CompatibilityReportBinding(@NonNull ConstraintLayout rootView, @NonNull CommonToolbarBinding appbar, @NonNull TextView checkAnotherButton, @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clParent, @NonNull ConstraintLayout clTop, @NonNull TextView compatPercentData, @NonNull TextView compatReportData, @NonNull TextView compatibilityReportTv, @NonNull NestedScrollView df, @NonNull View femaleBg, @NonNull CircleImageView femaleSi, @NonNull TextView femaleSignn, @NonNull View maleBg, @NonNull CircleImageView maleSi, @NonNull TextView maleSignn, @NonNull ProgressBar progressBar, @NonNull ConstraintLayout selectFemale, @NonNull ImageView selectHeart, @NonNull ConstraintLayout selectMale, @NonNull ImageView shareTv, @NonNull View view) {
        // Assignments follow the parameters one to one; no argument is checked, so a null is
        // stored and only fails when that field is later used.
        this.rootView = rootView;
        this.appbar = appbar;
        this.checkAnotherButton = checkAnotherButton;
        this.clBottom = clBottom;
        this.clParent = clParent;
        this.clTop = clTop;
        this.compatPercentData = compatPercentData;
        this.compatReportData = compatReportData;
        this.compatibilityReportTv = compatibilityReportTv;
        this.df = df;
        this.femaleBg = femaleBg;
        this.femaleSi = femaleSi;
        this.femaleSignn = femaleSignn;
        this.maleBg = maleBg;
        this.maleSi = maleSi;
        this.maleSignn = maleSignn;
        this.progressBar = progressBar;
        this.selectFemale = selectFemale;
        this.selectHeart = selectHeart;
        this.selectMale = selectMale;
        this.shareTv = shareTv;
        this.view = view;
    }

    /**
     * Returns rootView typed as ConstraintLayout, so callers avoid casting getRoot's result.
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
