/*
 * Holds the views of a match result layout: the root and matchCon containers, the noDat animation
 * and noDatTxt text, a TableLayout, a set of numbered text fields, and the title, conclusion and
 * total result views. The constructor stores each of its nineteen arguments in a final field, and
 * getRoot and getRootView return the root.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class MatchResultBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout matchCon;

    @NonNull
    public final LottieAnimationView noDat;

    @NonNull
    public final TextView noDatTxt;

    /**
     * Only the TableLayout itself is held. Its rows and cells are not fields here and must be
     * reached through the table's children.
     */
    @NonNull
    public final TableLayout tableLayout;

    @NonNull
    public final TextView textBodyConclusion;

    /**
     * textConfort3, textCons2, textFrind2, textInnate2, textInti2, textRef2 and textTemp2 are
     * seven separate TextViews. The digits are part of the names and index nothing in this class.
     */
    @NonNull
    public final TextView textConfort3;

    @NonNull
    public final TextView textCons2;

    @NonNull
    public final TextView textFrind2;

    @NonNull
    public final TextView textInnate2;

    @NonNull
    public final TextView textInti2;

    @NonNull
    public final TextView textRef2;

    @NonNull
    public final TextView textTemp2;

    @NonNull
    public final TextView textTitleAshtakot;

    @NonNull
    public final TextView textTitleConclusion;

    /**
     * Despite the text prefix, textTotalKundliResult is a ConstraintLayout container, while
     * textTotalMatchResult, its neighbour, is the TextView.
     */
    @NonNull
    public final ConstraintLayout textTotalKundliResult;

    @NonNull
    public final TextView textTotalMatchResult;

    /**
     * textView2 and textView9 carry generic names, so nothing in this class shows what they
     * display.
     */
    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView9;

    /**
     * Arguments are stored in parameter order. Most are TextViews, so a swapped pair compiles and
     * fills the wrong view.
     */
    public MatchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout matchCon,
            @NonNull LottieAnimationView noDat, @NonNull TextView noDatTxt,
            @NonNull TableLayout tableLayout, @NonNull TextView textBodyConclusion,
            @NonNull TextView textConfort3, @NonNull TextView textCons2,
            @NonNull TextView textFrind2, @NonNull TextView textInnate2,
            @NonNull TextView textInti2, @NonNull TextView textRef2, @NonNull TextView textTemp2,
            @NonNull TextView textTitleAshtakot, @NonNull TextView textTitleConclusion,
            @NonNull ConstraintLayout textTotalKundliResult, @NonNull TextView textTotalMatchResult,
            @NonNull TextView textView2, @NonNull TextView textView9) {
        this.rootView = rootView;
        this.matchCon = matchCon;
        this.noDat = noDat;
        this.noDatTxt = noDatTxt;
        this.tableLayout = tableLayout;
        this.textBodyConclusion = textBodyConclusion;
        this.textConfort3 = textConfort3;
        this.textCons2 = textCons2;
        this.textFrind2 = textFrind2;
        this.textInnate2 = textInnate2;
        this.textInti2 = textInti2;
        this.textRef2 = textRef2;
        this.textTemp2 = textTemp2;
        this.textTitleAshtakot = textTitleAshtakot;
        this.textTitleConclusion = textTitleConclusion;
        this.textTotalKundliResult = textTotalKundliResult;
        this.textTotalMatchResult = textTotalMatchResult;
        this.textView2 = textView2;
        this.textView9 = textView9;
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
