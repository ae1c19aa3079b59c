/*
 * Holds the views of a puja detail screen: a banner, name, description and price, a pay container
 * with its text, back and forward arrows, and four numbered groups of container, icon, text and
 * detail text. It also holds five plain View fields. The class does no lookups itself: the
 * constructor takes thirty-one references in one fixed order and stores them, and getRoot returns
 * the ConstraintLayout root. Whoever builds it must already have found every view, since nothing
 * here checks for null.
 */
package com.syrevo.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class PujaDetailBinding implements ViewBinding {
    public final ImageView backArrowIv;
    public final ImageView forwardArrowIv;
    /**
     * The numbered fields come in four sets, each a RelativeLayout, an ImageView and two TextViews
     * sharing the same digit, for example rLayout2, iconFaq2, textFaq2 and textFaq2Detail.
     */
    public final ImageView iconFaq1;
    public final ImageView iconFaq2;
    public final ImageView iconFaq3;
    public final ImageView iconFaq4;
    public final LinearLayout ll;
    public final ShapeableImageView onlinePujaBannerSIV;
    public final RelativeLayout payRl;
    public final TextView payTv;
    public final TextView priceTv;
    public final TextView pujaDescriptionTv;
    public final TextView pujaNameTv;
    private final ConstraintLayout rootView;
    public final RelativeLayout rLayout1;
    public final RelativeLayout rLayout2;
    public final RelativeLayout rLayout3;
    public final RelativeLayout rLayout4;
    public final TextView textFaq1;
    public final TextView textFaq1Detail;
    public final TextView textFaq2;
    public final TextView textFaq2Detail;
    public final TextView textFaq3;
    public final TextView textFaq3Detail;
    public final TextView textFaq4;
    public final TextView textFaq4Detail;
    /**
     * view to view5 are typed only as View, so callers get no layout-specific methods without a
     * cast.
     */
    public final View view;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * Parameter order mirrors field declaration order, except that rootView comes first. Many
     * neighbouring parameters share a type, so a swapped TextView or RelativeLayout pair still
     * compiles and binds the wrong view.
     */
    public PujaDetailBinding(ConstraintLayout rootView, ImageView backArrowIv, ImageView forwardArrowIv, ImageView iconFaq1, ImageView iconFaq2, ImageView iconFaq3, ImageView iconFaq4, LinearLayout ll, ShapeableImageView onlinePujaBannerSIV, RelativeLayout payRl, TextView payTv, TextView priceTv, TextView pujaDescriptionTv, TextView pujaNameTv, RelativeLayout rLayout1, RelativeLayout rLayout2, RelativeLayout rLayout3, RelativeLayout rLayout4, TextView textFaq1, TextView textFaq1Detail, TextView textFaq2, TextView textFaq2Detail, TextView textFaq3, TextView textFaq3Detail, TextView textFaq4, TextView textFaq4Detail, View view, View view2, View view3, View view4, View view5) {
        this.rootView = rootView;
        this.backArrowIv = backArrowIv;
        this.forwardArrowIv = forwardArrowIv;
        this.iconFaq1 = iconFaq1;
        this.iconFaq2 = iconFaq2;
        this.iconFaq3 = iconFaq3;
        this.iconFaq4 = iconFaq4;
        this.ll = ll;
        this.onlinePujaBannerSIV = onlinePujaBannerSIV;
        this.payRl = payRl;
        this.payTv = payTv;
        this.priceTv = priceTv;
        this.pujaDescriptionTv = pujaDescriptionTv;
        this.pujaNameTv = pujaNameTv;
        this.rLayout1 = rLayout1;
        this.rLayout2 = rLayout2;
        this.rLayout3 = rLayout3;
        this.rLayout4 = rLayout4;
        this.textFaq1 = textFaq1;
        this.textFaq1Detail = textFaq1Detail;
        this.textFaq2 = textFaq2;
        this.textFaq2Detail = textFaq2Detail;
        this.textFaq3 = textFaq3;
        this.textFaq3Detail = textFaq3Detail;
        this.textFaq4 = textFaq4;
        this.textFaq4Detail = textFaq4Detail;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
