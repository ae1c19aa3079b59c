/*
 * Holds fixed references to the views of one inflated layout whose root is a RelativeLayout, so
 * callers read views as fields instead of searching the tree. The class has no bind or inflate
 * method, so whoever creates it must look up every child view and pass it to the constructor.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AstroDetailBinding implements ViewBinding {
    public final TextView astroName;
    public final TextView expTv;
    public final TextView expValTv;
    public final TextView followBtn;
    public final TextView followTxt;
    public final TextView followValTv;
    public final TextView orderValTv;
    public final TextView ordrTxt;
    public final CircleImageView panditImg;
    public final RatingBar ratingBar;
    public final TextView ratingTv;
    public final View viewVertical;
    public final View viewVerticalTwo;
    public final TextView yearTv;
   /**
    * Kept private and reached only through getRoot, which the ViewBinding interface requires.
    */
   private final RelativeLayout rootView;

    /**
     * All fifteen arguments are matched by position, and most are TextViews, so swapping two of
     * them still compiles and quietly wires the wrong view to a field.
     */
    public AstroDetailBinding(RelativeLayout rootView, TextView astroName, TextView expTv, TextView expValTv, TextView followBtn, TextView followTxt, TextView followValTv, TextView orderValTv, TextView ordrTxt, CircleImageView panditImg, RatingBar ratingBar, TextView ratingTv, View viewVertical, View viewVerticalTwo, TextView yearTv) {
        this.rootView = rootView;
        this.astroName = astroName;
        this.expTv = expTv;
        this.expValTv = expValTv;
        this.followBtn = followBtn;
        this.followTxt = followTxt;
        this.followValTv = followValTv;
        this.orderValTv = orderValTv;
        this.ordrTxt = ordrTxt;
        this.panditImg = panditImg;
        this.ratingBar = ratingBar;
        this.ratingTv = ratingTv;
        this.viewVertical = viewVertical;
        this.viewVerticalTwo = viewVerticalTwo;
        this.yearTv = yearTv;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers need no cast.
     */
    @Override
    public final RelativeLayout getRoot() {
        return this.rootView;
    }

}
